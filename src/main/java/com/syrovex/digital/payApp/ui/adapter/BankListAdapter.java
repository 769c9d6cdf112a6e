/*
 * Shows a list of banks, one row each with the bank's description and a logo fetched by Glide. A
 * tap reports the row's BankDetail to the ViewEventListener, tagged with ListItemType.BANK_LIST's
 * name. The adapter keeps its own copy of the banks, which the constructor fills and updateBanks
 * replaces, and getView reads positions from that copy.
 */
package com.syrovex.digital.payApp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.api.wallet.BankDetail;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.ListItemType;

import java.util.ArrayList;
import java.util.List;

public class BankListAdapter extends BaseAdapter {
	private Context context;
	private ViewEventListener selectionHandler;
	private ArrayList<BankDetail> banks;

	public BankListAdapter(Context context, List<BankDetail> bankList, ViewEventListener handler) {
		this.context = context;
		this.banks = new ArrayList<BankDetail>();
		this.selectionHandler = handler;
		
		updateBanks(bankList);
	}
	
	/**
	 * Clears and refills the adapter's own list rather than keeping the caller's, so later edits
	 * to the passed list show only after another call; bankList must not be null.
	 */
	public void updateBanks(List<BankDetail> bankList) {
		this.banks.clear();
		this.banks.addAll(bankList);
		notifyDataSetChanged();
	} 
	
	@Override
	public int getCount() {
		return banks.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// A recycled row still holds the previous bank's text and listener, so the name is blanked
		// and the click listener is replaced below on every call.
		if (convertView == null) {
			convertView = new View(context);
			convertView = inflater.inflate(R.layout.row_add_acc_bank, null);
		}

		ImageView image_view = convertView.findViewById(R.id.img_bank_logo);
		TextView text_view = convertView.findViewById(R.id.tv_bank_name);
		View clickable = convertView.findViewById(R.id.view_clickable);
		
		text_view.setText("");

		final BankDetail bank = banks.get(position);
		if (bank.description != null) {
			text_view.setText(bank.description);
		}

		// Load image
		String url = AppUtils.getBankImageUrl(bank.bankLogoUrl);
		
		Glide.with(context)
				.load(url)
				.into(image_view);
		
		clickable.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (selectionHandler != null) {
					selectionHandler.onUpdated(bank, ListItemType.BANK_LIST.name());
				}
			}
		});	
		
		return convertView;
	}
}
