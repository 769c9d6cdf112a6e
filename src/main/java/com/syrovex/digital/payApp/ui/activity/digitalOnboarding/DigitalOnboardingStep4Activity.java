/*
 * Fourth onboarding step: the user picks an NIC (front and back images) or a passport (one image),
 * and Next sends compressed JPEG bytes to step 5 along with the details received from step 3. Each
 * image tap records pendingImageType, then opens the EasyImage chooser if camera and storage
 * permissions are held, or requests them with code 301 and opens the chooser once all three
 * results come back granted. onActivityResult passes the picked file to loadImageIntoView. That
 * method shows the image with Glide, decodes a downsampled bitmap into the slot's field and raises
 * imageCount. selectedImageType and imageCount decide when Next is styled enabled, and switching
 * tabs resets the count. The image bytes reach step 5 through its static fields, not the intent.
 */
package com.syrovex.digital.payApp.ui.activity.digitalOnboarding;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.snackbar.Snackbar;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

import pl.aprilapps.easyphotopicker.MediaSource;

public class DigitalOnboardingStep4Activity extends BaseActivity implements SensitiveParams {
	private static final String TAG = DigitalOnboardingStep4Activity.class.getSimpleName() + ": ";

	/**
	 * Slot tags compared case-insensitively against pendingImageType and the type argument of
	 * getImageBytes; NIC mode itself is marked by the literal "NIC", not by these.
	 */
	private static String nicFrontType = "nic_front";
	private static String nicBackType = "nic_back";

	private static String passportType = "passport";

	/**
	 * Downsampled decodes of the last file picked for each slot; null until picked or if decoding
	 * failed, and these, not the ImageView contents, are what getImageBytes compresses.
	 */
	private Bitmap nicFrontBitmap;
	private Bitmap nicBackBitmap;
	private Bitmap passportBitmap;

	private ImageButton navBackButton;
	private ImageButton navCloseButton;
	private TextView titleView;

	private String salutation;
	private String fullName;
	private String occupation;
	private String email;
	private String dob;
	private String permanentAddress;
	private String communicationAddress;

	/**
	 * Current tab, "NIC" or passportType; it chooses the branch in submitSelectedImages and is
	 * sent to step 5 as nic_or_passport.
	 */
	private String selectedImageType;

	private Button nextButton;
	private Button nicButton;
	private Button passportButton;

	private LinearLayout nicView;
	private LinearLayout passportView;

	private LinearLayout nicFrontLayout;
	private LinearLayout nicBackLayout;
	private ImageView nicFrontImage;
	private ImageView nicBackImage;
	private LinearLayout passportLayout;
	private ImageView passportImage;

	private pl.aprilapps.easyphotopicker.EasyImage imagePicker;
	/**
	 * Slot the next picked file fills; set just before the permission check and read in
	 * loadImageIntoView when the result arrives.
	 */
	private String pendingImageType;

	private byte[] nicFrontBytes;
	private byte[] nicBackBytes;
	private byte[] passportBytes;

	/**
	 * Loaded-image count for the current tab; Next is styled enabled when it reaches 2 in NIC mode
	 * or equals 1 in passport mode. The two flags stop a re-picked NIC side from counting twice.
	 */
	private int imageCount = 0;
	private boolean nicBackLoaded = false;
	private boolean nicFrontLoaded = false;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kyc_onboarding_step4);

		Intent intent = getIntent();
		if(intent.getExtras()!= null){
			salutation = intent.getExtras().getString("salutation");
			fullName = intent.getExtras().getString("full_name");
			occupation = intent.getExtras().getString("occupation");
			email = intent.getExtras().getString("email");
			dob = intent.getExtras().getString("dob");
			permanentAddress = intent.getExtras().getString("permanant_address");
			communicationAddress = intent.getExtras().getString("communication_address");
		}

		// Picks are not copied to the public gallery and only one file can be chosen, which
		// onMediaFilesPicked relies on by reading the first entry.
		pl.aprilapps.easyphotopicker.EasyImage.Builder builder = new pl.aprilapps.easyphotopicker.EasyImage.Builder(DigitalOnboardingStep4Activity.this);
		builder.setCopyImagesToPublicGalleryFolder(false);
		builder.setFolderName("EasyImage sample");
		builder.allowMultiple(false);
		imagePicker = builder.build();

		bindViews();

	}


	/**
	 * Only the counter is reset here; nicFrontLoaded, nicBackLoaded and the stored bitmaps keep
	 * their values.
	 */
	private void selectPassportMode() {
		selectedImageType = passportType;
		imageCount = 0;
		ButtonStyles.styleButtonDisabled(nextButton, DigitalOnboardingStep4Activity.this);
		ButtonStyles.styleTabItemYellow(passportButton, DigitalOnboardingStep4Activity.this);
		ButtonStyles.styleTabItemGrey(nicButton, DigitalOnboardingStep4Activity.this);
		passportView.setVisibility(View.VISIBLE);
		nicView.setVisibility(View.GONE);
		passportImage.setImageResource(R.drawable.ic_background_passport);
		Logger.log("I", "IMAGESELECTION count-" +imageCount + " type"+selectedImageType);


	}

	private void checkPermissionsThenPick() {
		if (hasCameraAndStoragePermissions()) {
			openImagePicker();
		} else {
			requestCameraPermissions();
		}
	}

	/**
	 * Decodes at half size in RGB_565 (2 bytes per pixel): a 4000x3000 photo becomes 2000x1500,
	 * about 6,000,000 bytes. Any exception is logged and null is returned.
	 */
	private Bitmap decodeSampledBitmap(Uri uri) {
		Bitmap bitmap = null;
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			options.inSampleSize = 2; // Halves width and height of the decoded bitmap

			InputStream stream = getContentResolver().openInputStream(uri);
			bitmap = BitmapFactory.decodeStream(stream, null, options);
			stream.close();
		} catch (Exception e) {
			Logger.log("E",e.getMessage());
		}
		return bitmap;
	}

	/**
	 * Only text details and the tab type travel in the intent; the image bytes are set on
	 * DigitalOnboardingStep5Activity's static fields beforehand. This screen is not finished, so
	 * it stays on the back stack.
	 */
	private void goToStep5() {
		Logger.log("I", "DIGITAL_ONBOARDING_STEP_4 ->> selectedImageType "+selectedImageType);

		Intent nextPage = new Intent(DigitalOnboardingStep4Activity.this, DigitalOnboardingStep5Activity.class);

		nextPage.putExtra("salutation",salutation);
		nextPage.putExtra("full_name",fullName);
		nextPage.putExtra("occupation",occupation);
		nextPage.putExtra("email",email);
		nextPage.putExtra("dob",dob);
		nextPage.putExtra("permanant_address",permanentAddress);
		nextPage.putExtra("communication_address",communicationAddress);
		nextPage.putExtra("nic_or_passport",selectedImageType);
		startActivity(nextPage);
	}

	private void closeWithResult() {
		Intent intent = new Intent();
		intent.putExtra("ac_st_name", "ac_close");
		intent.putExtra("ac_load_activity", "ac_hold_home_wallet_reload_activity");
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * In NIC mode the front is compressed first and the back only if the front succeeded; either
	 * null shows the image error dialog and step 5 is not started. Any other selectedImageType
	 * does nothing.
	 */
	private void submitSelectedImages() {
		if("NIC".equalsIgnoreCase(selectedImageType)) {
			// Handle NIC image
			nicFrontBytes = getImageBytes(nicFrontImage, nicFrontType);

			if(nicFrontBytes == null){
				showDialog(getString(R.string.alert),getString(R.string.image_error));

			}else{
				nicBackBytes = getImageBytes(nicBackImage, nicBackType);
				if(nicBackBytes == null){
					showDialog(getString(R.string.alert),getString(R.string.image_error));
				}
				else{
					// Front bytes go to idCardBytes and back bytes to passportBytes; the passport
					// branch below writes selfieBytes instead.
					DigitalOnboardingStep5Activity.idCardBytes = nicFrontBytes;
					DigitalOnboardingStep5Activity.passportBytes = nicBackBytes;
					goToStep5();
				}
			}
			nicView.setVisibility(View.VISIBLE);
			passportView.setVisibility(View.GONE);

		} else if(passportType.equalsIgnoreCase(selectedImageType)) {
			// Handle Passport image
			passportBytes = getImageBytes(passportImage, passportType);
			if(passportBytes ==null){
				showDialog(getString(R.string.alert),getString(R.string.image_error));
			}else{
				DigitalOnboardingStep5Activity.selfieBytes = passportBytes;
				goToStep5();
			}
			passportView.setVisibility(View.VISIBLE);
			nicView.setVisibility(View.GONE);
		}
	}

	/**
	 * Each picker entry point records its slot first, because the result callback only learns
	 * which view to fill from pendingImageType.
	 */
	private void selectNicBack() {
		pendingImageType = nicBackType;
		checkPermissionsThenPick();
	}

	private void selectNicFront() {
		pendingImageType = nicFrontType;
		checkPermissionsThenPick();
	}

	private void selectPassportImage() {
		pendingImageType = passportType;
		checkPermissionsThenPick();
	}

	private void setClickListeners() {
		navBackButton.setOnClickListener(this::onBackClicked);
		nextButton.setOnClickListener(this::onNextClicked);
		nicButton.setOnClickListener(this::onNicModeClicked);
		passportButton.setOnClickListener(this::onPassportModeClicked);
		nicFrontLayout.setOnClickListener(this::onNicFrontLayoutClicked);
		nicFrontImage.setOnClickListener(this::onNicFrontImageClicked);
		nicBackLayout.setOnClickListener(this::onNicBackLayoutClicked);
		nicBackImage.setOnClickListener(this::onNicBackImageClicked);
		passportLayout.setOnClickListener(this::onPassportLayoutClicked);
		passportImage.setOnClickListener(this::onPassportImageClicked);
	}

	private void onBackClicked(View v) {
		closeWithResult();
	}

	private void onNextClicked(View v) {
		submitSelectedImages();
	}

	private void onNicModeClicked(View v) {
		showNicMode();
	}

	private void onPassportModeClicked(View v) {
		selectPassportMode();
	}

	private void onNicFrontLayoutClicked(View v) {
		selectNicFront();
	}

	private void onNicFrontImageClicked(View v) {
		selectNicFront();
	}

	private void onNicBackLayoutClicked(View v) {
		selectNicBack();
	}

	private void onNicBackImageClicked(View v) {
		selectNicBack();
	}

	private void onPassportLayoutClicked(View v) {
		selectPassportImage();
	}

	private void onPassportImageClicked(View v) {
		selectPassportImage();
	}

	private void openImagePicker() {
		imagePicker.openChooser(DigitalOnboardingStep4Activity.this);
	}

	/**
	 * Uses request code 301, which onRequestPermissionsResult matches to decide whether to open
	 * the chooser.
	 */
	private void requestCameraPermissions() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			ActivityCompat.requestPermissions(
					this,
					AppUtils.mediaPermissions,
					301);
		} else {
			ActivityCompat.requestPermissions(
					this,
					new String[]{
							Manifest.permission.CAMERA,
							Manifest.permission.READ_EXTERNAL_STORAGE,
							Manifest.permission.WRITE_EXTERNAL_STORAGE
					},
					301);
		}
	}

	/**
	 * A null file is ignored; the Picasso listener styles Next disabled when an image load
	 * reported through it fails.
	 */
	private void onImageFileReceived(File result) {
		if (result != null) {
			Uri uri = Uri.fromFile(result);
			Picasso.Builder builder = new Picasso.Builder(DigitalOnboardingStep4Activity.this);
			builder.listener(new Picasso.Listener() {
				@Override
				public void onImageLoadFailed(Picasso loader, Uri uri, Exception error) {
					ButtonStyles.styleButtonDisabled(nextButton, DigitalOnboardingStep4Activity.this);
				}
			});
			loadImageIntoView(builder, uri);
		}
	}

	/**
	 * Glide's disk and memory caches are skipped so a new pick is never shown from a cached
	 * earlier image.
	 */
	private void loadImageIntoView(Picasso.Builder builder, Uri uri) {
		if (passportType.equalsIgnoreCase(pendingImageType)) {
			RequestOptions options = new RequestOptions()
					.placeholder(R.drawable.ic_background_passport)
					.error(R.drawable.ic_background_passport);
			Glide.with(this).load(uri)
					.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
					.skipMemoryCache(true)
					.apply(options)
					.into(passportImage);
			passportBitmap = decodeSampledBitmap(uri);
			// The passport count is not guarded: a second pick makes it 2, so the == 1 test below
			// no longer matches, though Next keeps whatever style it already has.
			imageCount++;
		} else if (nicBackType.equalsIgnoreCase(pendingImageType)) {
			RequestOptions options = new RequestOptions()
					.placeholder(R.drawable.ic_background_nic_back)
					.error(R.drawable.ic_background_nic_back);
			Glide.with(this).load(uri)
					.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
					.skipMemoryCache(true)
					.apply(options)
					.into(nicBackImage);
			nicBackBitmap = decodeSampledBitmap(uri);
			// Re-picking a side replaces the bitmap without counting again; for example front,
			// back, then front again leaves the count at 2.
			if (!nicBackLoaded) {
				imageCount++;
				nicBackLoaded = true;
			}
		} else if (nicFrontType.equalsIgnoreCase(pendingImageType)) {
			RequestOptions options = new RequestOptions()
					.placeholder(R.drawable.ic_background_nic_front)
					.error(R.drawable.ic_background_nic_front);
			Glide.with(this).load(uri)
					.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
					.skipMemoryCache(true)
					.apply(options)
					.into(nicFrontImage);
			nicFrontBitmap = decodeSampledBitmap(uri);
			if (!nicFrontLoaded) {
				imageCount++;
				nicFrontLoaded = true;
			}
		}

		// Update next button based on required count
		if (passportType.equalsIgnoreCase(selectedImageType)) {
			if (imageCount == 1) {
				ButtonStyles.styleLoginButtonEnabled(nextButton, DigitalOnboardingStep4Activity.this);
			}
		} else if ("NIC".equalsIgnoreCase(selectedImageType)) {
			if (imageCount == 2) {
				ButtonStyles.styleLoginButtonEnabled(nextButton, DigitalOnboardingStep4Activity.this);
			}
		}
		Logger.log("I", "IMAGESELECTION count-" + imageCount + " type" + selectedImageType);
	}


	/**
	 * Views must be found before setClickListeners runs; the closing showNicMode call makes NIC
	 * the default tab and resets its counters.
	 */
	private void bindViews() {
		navBackButton = findViewById(R.id.img_btn_nav_back);
		navCloseButton = findViewById(R.id.img_btn_nav_close);
		titleView = findViewById(R.id.tv_nav_title);
		nextButton = findViewById(R.id.btn_next);

		nicButton = findViewById(R.id.btn_NIC);
		passportButton = findViewById(R.id.btn_PP);

		nicView = findViewById(R.id.view_nic);
		passportView = findViewById(R.id.view_pp);

		nicFrontLayout = findViewById(R.id.ll_nic_front);
		nicBackLayout = findViewById(R.id.ll_nic_back);
		nicFrontImage = findViewById(R.id.iv_nic_front);
		nicBackImage = findViewById(R.id.iv_nic_back);
		passportLayout = findViewById(R.id.ll_passport);
		passportImage = findViewById(R.id.iv_passport);

		setClickListeners();

		// Initial UI setup
		titleView.setText(getResources().getString(R.string.digital_onboarging_create_account_title));
		navCloseButton.setVisibility(View.INVISIBLE);

		ButtonStyles.styleButtonDisabled(nextButton, DigitalOnboardingStep4Activity.this);

		showNicMode();

	}

	/**
	 * Resets the count and both NIC flags and restores the placeholders; bitmaps picked earlier
	 * stay in their fields.
	 */
	private void showNicMode() {
		selectedImageType = "NIC";
		imageCount = 0;
		nicBackLoaded = false;
		nicFrontLoaded = false;
		ButtonStyles.styleButtonDisabled(nextButton, DigitalOnboardingStep4Activity.this);
		ButtonStyles.styleTabItemYellow(nicButton, DigitalOnboardingStep4Activity.this);
		ButtonStyles.styleTabItemGrey(passportButton, DigitalOnboardingStep4Activity.this);
		nicView.setVisibility(View.VISIBLE);
		passportView.setVisibility(View.GONE);
		nicFrontImage.setImageResource(R.drawable.ic_background_nic_front);
		nicBackImage.setImageResource(R.drawable.ic_background_nic_back);
		Logger.log("I", "IMAGESELECTION count-" +imageCount + " type"+selectedImageType);

	}



	/**
	 * On API 33 and above, camera plus both media-read permissions are required. Below that,
	 * camera plus external storage read and write are required. All of them must be granted.
	 */
	public boolean hasCameraAndStoragePermissions() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			// From API level 33 on, check camera and media permissions
			return (
					ContextCompat.checkSelfPermission(
							this,
							Manifest.permission.CAMERA)
							==
							PackageManager.PERMISSION_GRANTED
							&&
							ContextCompat.checkSelfPermission(
									this,
									Manifest.permission.READ_MEDIA_VIDEO)
									==
									PackageManager.PERMISSION_GRANTED
							&&
							ContextCompat.checkSelfPermission(
									this,
									Manifest.permission.READ_MEDIA_IMAGES)
									==
									PackageManager.PERMISSION_GRANTED
			);
		} else {
			// For devices with earlier SDK versions check camera and storage permissions
			int camera = ContextCompat.checkSelfPermission(getApplicationContext(),Manifest.permission.CAMERA);
			int read_storage = ContextCompat.checkSelfPermission(getApplicationContext(),Manifest.permission.READ_EXTERNAL_STORAGE);
			int write_storage = ContextCompat.checkSelfPermission(getApplicationContext(),Manifest.permission.WRITE_EXTERNAL_STORAGE);
			return camera == PackageManager.PERMISSION_GRANTED &&
					read_storage == PackageManager.PERMISSION_GRANTED &&
					write_storage == PackageManager.PERMISSION_GRANTED;
		}
	}

/**
 * The imageView argument is not read; the bitmap comes from the field matching type. Returns null
 * when nothing was picked or decoding failed, otherwise JPEG bytes at quality 10 of 100.
 */
public byte[] getImageBytes(ImageView imageView, String type) {
	Bitmap bitmap = null;

	// Get bitmap based on type
	if (nicFrontType.equalsIgnoreCase(type)) {
		bitmap = getNicFrontBitmap();
	} else if (nicBackType.equalsIgnoreCase(type)) {
		bitmap = getNicBackBitmap();
	} else if (passportType.equalsIgnoreCase(type)) {
		bitmap = getPassportBitmap();
	}

	if (bitmap == null) {
		return null;
	}

	ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
	bitmap.compress(Bitmap.CompressFormat.JPEG, 10, outputStream);
	return outputStream.toByteArray();
}

	public Bitmap getNicBackBitmap() {
		return nicBackBitmap;
	}

	public Bitmap getNicFrontBitmap() {
		return nicFrontBitmap;
	}

	public Bitmap getPassportBitmap() {
		return passportBitmap;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// EasyImage maps the activity result to one of the callbacks below; picker errors are only
		// printed and a cancel changes nothing.
		imagePicker.handleActivityResult(
				requestCode,
				resultCode,
				data,
				DigitalOnboardingStep4Activity.this,
				new pl.aprilapps.easyphotopicker.DefaultCallback() {
					@Override
					public void onImagePickerError(
							Throwable error,
							MediaSource source) {
						error.printStackTrace();
					}

					@Override
					public void onMediaFilesPicked(pl.aprilapps.easyphotopicker.MediaFile[] imageFiles,
								  MediaSource source) {
						File file = imageFiles[0].getFile();
						onImageFileReceived(file);
					}

					@Override
					public void onCanceled(MediaSource source) {

					}
				});
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	public void onRequestPermissionsResult(
			int requestCode,
			String[] permissions,
			int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);


		// Three results are expected; any other count, such as none, re-runs
		// checkPermissionsThenPick, which opens the chooser if all are now held or requests them
		// again.
		if (requestCode == 301) { // Camera request parameters.

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				if (grantResults.length == 3) {
					// Check if all the permissions are granted for Android 13 and above.
					if (grantResults[0] == PackageManager.PERMISSION_GRANTED
							&& grantResults[1] == PackageManager.PERMISSION_GRANTED
							&& grantResults[2] == PackageManager.PERMISSION_GRANTED) {
						// Open picker if the user granted the permissions.
						openImagePicker();
					} else {
						// If permission is denied, show an error message
						showSnackbar(
								getString(
										R.string.error_device_id_permission),
								Snackbar.LENGTH_LONG);
					}
				} else {
					checkPermissionsThenPick();
				}
			} else {
				if (grantResults.length == 3) {
					// Check if all the permissions are granted for below Android 13.
					if (grantResults[0] == PackageManager.PERMISSION_GRANTED
							&& grantResults[1] == PackageManager.PERMISSION_GRANTED
							&& grantResults[2] == PackageManager.PERMISSION_GRANTED) {
						// Open picker if the user granted the permissions.
						openImagePicker();
					} else {
						// If permission is denied, show an error message
						showSnackbar(
								getString(
										R.string.error_device_id_permission),
								Snackbar.LENGTH_LONG);
					}
				} else {
					checkPermissionsThenPick();
				}
			}
		}
	}
}
