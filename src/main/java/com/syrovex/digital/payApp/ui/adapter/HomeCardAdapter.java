/*
 * Renders home-screen experience cards in a RecyclerView and picks one of four layouts from each
 * card's category type: greeting, profile completion, wallet creation or information.
 * getItemViewType and onBindViewHolder compare the same category names in the same way, so the
 * holder cast in each bind branch matches the holder created for that type. onCreateViewHolder
 * sizes every card layout from AppUtils.getCardViewSizeHalf and uses a progress row for anything
 * else. setCards replaces the adapter's own list and re-arms the scroll listener, which calls the
 * ViewEventListener's onCancelled once as the list nears its end. Card taps and touches are sent
 * to that listener tagged with the ACTION_CARD item type.
 */
package com.syrovex.digital.payApp.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.ActionCardKycBinding;
import com.syrovex.digital.payApp.binding.ActionCardProfileCompletionBinding;
import com.syrovex.digital.payApp.binding.BirthdayCardBinding;
import com.syrovex.digital.payApp.binding.InformationCardBinding;
import com.syrovex.digital.payApp.binding.ProgressLayoutBinding;
import com.syrovex.digital.payApp.cards.ExpCardSubCategory;
import com.syrovex.digital.payApp.cards.ExperienceCard;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.GreetingType;
import com.syrovex.digital.payApp.util.HomeCardType;
import com.syrovex.digital.payApp.util.IntTuple;
import com.syrovex.digital.payApp.util.ListItemType;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.h.holder.CheckedCardViewHolder;
import com.syrovex.digital.payApp.view.holder.InfoCardViewHolder;
import com.syrovex.digital.payApp.h.holder.MaterialCardHolder;
import com.syrovex.digital.payApp.h.holder.MaterialCardViewHolder;
import com.syrovex.digital.payApp.h.holder.ProgressViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SensitiveParams {

    /**
     * visibleItemCount is the number of child views currently attached to the RecyclerView, not a
     * value from the layout manager; all three are refreshed on every scroll event.
     */
    int firstVisiblePosition, visibleItemCount, totalItemCount;
    /**
     * Must be set before the first scroll event, because onScrolled reads it without a null check.
     */
    private LinearLayoutManager layoutManager;
    /**
     * True once onCancelled has been sent for the current list; only setCards sets it back to
     * false.
     */
    private boolean loadMoreItem = false;
    /**
     * Worked example: with 10 cards, 3 attached and the first visible at 6, 10 - 3 = 7 and 6 + 1 =
     * 7, so 7 <= 7 and the listener fires.
     */
    private int preloadThreshold = 1;
    private final Context context;
    /**
     * Owned by the adapter and never reassigned, so getItemCount always has a list to measure.
     */
    private ArrayList<ExperienceCard> cards;
    private ViewEventListener listener;
    /**
     * These binding fields are overwritten on each inflation of their type; each holder keeps its
     * own binding, and the fields hold only the most recent one.
     */
    private BirthdayCardBinding greetingBinding;
    private ActionCardProfileCompletionBinding profileBinding;
    private ActionCardKycBinding walletBinding;
    private InformationCardBinding infoBinding;
    private ProgressLayoutBinding loadingBinding;
    /**
     * Loaded once in the constructor from the given context and shared by every profile card: the
     * enabled icon marks a filled field and the disabled icon an empty one.
     */
    Drawable checkEnabledIcon;
    Drawable checkDisabledIcon;

    public HomeCardAdapter(Context context, ViewEventListener callback, boolean addActionCard,
                           boolean onMyTransaction) {
        this.context = context;
        this.listener = callback;
        this.cards = new ArrayList<>();
        this.checkEnabledIcon = ContextCompat.getDrawable(this.context, R.drawable.ic_check_enable);
        this.checkDisabledIcon = ContextCompat.getDrawable(this.context, R.drawable.ic_check_disable);
    }

    /**
     * The four click handlers send the same ACTION_CARD type, so the card passed along is what
     * tells the listener which card was tapped; the View argument is not used.
     */
    private void onGreetingClick(ExperienceCard card, View view) {
        if (this.listener != null) {
            this.listener.onUpdated(card, ListItemType.ACTION_CARD.name());
        }
    }

    private void onProfileClick(ExperienceCard card, View view) {
        if (this.listener != null) {
            this.listener.onUpdated(card, ListItemType.ACTION_CARD.name());
        }
    }

    private void onWalletClick(ExperienceCard card, View view) {
        if (this.listener != null) {
            this.listener.onUpdated(card, ListItemType.ACTION_CARD.name());
        }
    }

    private void onInfoClick(ExperienceCard card, View view) {
        if (this.listener != null) {
            this.listener.onUpdated(card, ListItemType.ACTION_CARD.name());
        }
    }

    /**
     * The three texts are cleared first because holders are recycled, so a card with no title,
     * description or label does not keep an earlier card's text.
     */
    private void bindInfoCard(final RecyclerView.ViewHolder holder, ExperienceCard expCard,
                              String cardImage, String addAction, String actionLabel) {
        ((InfoCardViewHolder) holder).titleText.setText("");
        ((InfoCardViewHolder) holder).descriptionText.setText("");
        ((InfoCardViewHolder) holder).actionLabelText.setText("");
        // placeholderView is shown when the image fails and hidden once it loads; returning false
        // lets Glide still update the target as it normally would.
        Glide.with(this.context)
                .load(cardImage)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e,
                                                Object model,
                                                Target<Drawable> target,
                                                boolean isFirstResource) {
                        ((InfoCardViewHolder) holder).placeholderView.setVisibility(View.VISIBLE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource,
                                                   Object model,
                                                   Target<Drawable> target,
                                                   DataSource dataSource,
                                                   boolean isFirstResource) {
                        ((InfoCardViewHolder) holder).placeholderView.setVisibility(View.INVISIBLE);
                        return false;
                    }
                }).into(((InfoCardViewHolder) holder).iconImage);//load image by url
        String cardName = expCard.title;
        String cardMessage = expCard.description;
        // Title and description are set only when non-empty; otherwise they stay cleared from the
        // top of this method.
        if (cardName != null && cardName.length() > 0) {
            ((InfoCardViewHolder) holder).titleText.setText(cardName);
        }
        if (cardMessage != null && cardMessage.length() > 0) {
            ((InfoCardViewHolder) holder).descriptionText.setText(cardMessage);
        }
        ((InfoCardViewHolder) holder).actionLabelText.setVisibility(View.INVISIBLE);
        if ("Y".equalsIgnoreCase(addAction)) {
            ((InfoCardViewHolder) holder).actionLabelText.setVisibility(View.VISIBLE);
            if (actionLabel != null && actionLabel.trim().length() > 0) {
                ((InfoCardViewHolder) holder).actionLabelText.setText(actionLabel);
            }
        }
        ((InfoCardViewHolder) holder).clickableView.setOnClickListener(v -> {
            onInfoClick(expCard, v);
        });
        ((InfoCardViewHolder) holder).clickableView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(listener!=null){
                    listener.onTouchAction(v, event, ListItemType.ACTION_CARD.name());
                }
                return false;//ensures onTouchEvent fires also
            }
        });
    }

    /**
     * Copies the given list's entries into the adapter's own list, so later changes to the
     * caller's list do not show here. The whole list is redrawn, and paging is re-armed.
     */
    public void setCards(List<ExperienceCard> cards) {
        this.loadMoreItem = false;
        this.cards.clear();
        this.cards.addAll(cards);
        this.notifyDataSetChanged();
    }

    public void setLayoutManager(final LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void attachScrollListener(final RecyclerView recyclerViewPreScan) {
        recyclerViewPreScan
                .addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        visibleItemCount = recyclerView.getChildCount();
                        totalItemCount = layoutManager.getItemCount();
                        firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                        // Fires at most once per setCards; onCancelled is the signal this adapter
                        // sends when the list nears its end.
                        if (!loadMoreItem) {
                            if ((totalItemCount - visibleItemCount)
                                    <= (firstVisiblePosition + preloadThreshold)) {
                                if (listener != null) {
                                    listener.onCancelled();
                                }
                                loadMoreItem = true;
                            }
                        }
                    }
                });
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is left for cards that are null or match none of the four categories, and
        // onCreateViewHolder gives those a progress row. The checks compare against the enum
        // constant names and ignore case.
        int type = 0;//default;
        if(this.cards != null) {
            ExperienceCard expCard = this.cards.get(position);
            if(expCard != null) {
                if (HomeCardType.GREETING_CARD.name()
                        .equalsIgnoreCase(expCard.expCrdCategory.type)) {
                    return 1;
                }else if (HomeCardType.PROFILE_COMPLETION_CARD.name()
                        .equalsIgnoreCase(expCard.expCrdCategory.type)) {
                    return 3;
                }else if (HomeCardType.WALLET_CREATION_CARD.name()
                        .equalsIgnoreCase(expCard.expCrdCategory.type)) {
                    return 4;
                }else if (HomeCardType.INFORMATION_CARD.name()
                        .equalsIgnoreCase(expCard.expCrdCategory.type)) {
                    return 2;
                }
            }
        }
        return type;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null card leaves the holder as it was created. A card of an unknown category also
        // falls through every branch below without being bound.
        ExperienceCard expCard = this.cards.get(position);
        if (expCard == null) {
            return;
        }
        //common to all;
        String addAction = expCard.isAddActionBtn;
        String buttonLabel = expCard.actionBtnLabel;
        // Example: image "a.png" gives the fixed base followed by "public/static/a.png"; a null
        // image gives "public/static/null", because String.format prints null that way.
        String cardImage = String.format("%1$spublic/static/%2$s",
                "https://files.example/apps/live/",
                expCard.image);
        if (HomeCardType.GREETING_CARD.name()
                .equalsIgnoreCase(expCard.expCrdCategory.type)) {

            String greetingImage = cardImage;
            // The subcategory's name picks general or birthday text. Any other name leaves the
            // title, subtitle and button visibility as the recycled holder last had them.
            ExpCardSubCategory subCategory = expCard.expCardSubCategory;

            ((MaterialCardViewHolder) holder).actionButton.setText("");
            // For greeting cards, loadingText serves as the fallback shown while the image has
            // failed, and it is hidden once an image loads.
            Glide.with(this.context)
                    .load(greetingImage)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e,
                                                    Object model,
                                                    Target<Drawable> target,
                                                    boolean isFirstResource) {
                            ((MaterialCardViewHolder) holder).loadingText.setVisibility(View.VISIBLE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource,
                                                       Object model,
                                                       Target<Drawable> target,
                                                       DataSource dataSource,
                                                       boolean isFirstResource) {
                            ((MaterialCardViewHolder) holder).loadingText.setVisibility(View.INVISIBLE);
                            return false;
                        }
                    }).into(((MaterialCardViewHolder) holder).iconImage);//load image by url
            // The general and birthday branches read the same fields, greeting for the title and
            // description for the subtitle, and differ only in the subcategory they match.
            if (GreetingType.GENERAL_GREETING.name()
                    .equalsIgnoreCase(subCategory.name)) {
                String generalHeading = expCard.greeting;
                String generalSubHeading = expCard.description;
                ((MaterialCardViewHolder) holder).titleText.setText("");
                ((MaterialCardViewHolder) holder).subtitleText.setText("");
                if (generalHeading != null && generalHeading.length() > 0) {
                    ((MaterialCardViewHolder) holder).titleText.setText(generalHeading);
                }
                if (generalSubHeading != null && generalSubHeading.length() > 0) {
                    ((MaterialCardViewHolder) holder).subtitleText.setText(generalSubHeading);
                }
                // The button shows only when isAddActionBtn is "Y". Its text was cleared above, so
                // a blank label leaves an empty visible button.
                if ("Y".equalsIgnoreCase(addAction)) {
                    ((MaterialCardViewHolder) holder).actionButton.setVisibility(View.VISIBLE);
                    if (buttonLabel != null && buttonLabel.trim().length() > 0) {
                        ((MaterialCardViewHolder) holder).actionButton.setText(buttonLabel);
                    }
                }else{
                    ((MaterialCardViewHolder) holder).actionButton.setVisibility(View.INVISIBLE);
                }
            } else if (GreetingType.BIRTHDAY_GREETING.name()
                    .equalsIgnoreCase(subCategory.name)) {
                ((MaterialCardViewHolder) holder).titleText.setText("");
                ((MaterialCardViewHolder) holder).subtitleText.setText("");
                String greetingName = expCard.greeting;
                String greetingMessage = expCard.description;
                if (greetingName != null && greetingName.length() > 0) {
                    ((MaterialCardViewHolder) holder).titleText.setText(greetingName);
                }
                if (greetingMessage != null && greetingMessage.length() > 0) {
                    ((MaterialCardViewHolder) holder).subtitleText.setText(greetingMessage);
                }
                if ("Y".equalsIgnoreCase(addAction)) {
                    ((MaterialCardViewHolder) holder).actionButton.setVisibility(View.VISIBLE);
                    if (buttonLabel != null && buttonLabel.trim().length() > 0) {
                        ((MaterialCardViewHolder) holder).actionButton.setText(buttonLabel);
                    }
                }else{
                    ((MaterialCardViewHolder) holder).actionButton.setVisibility(View.INVISIBLE);
                }
            }
            ((MaterialCardViewHolder) holder).clickableView.setOnClickListener( v -> {
                onGreetingClick(expCard, v);
            });
            ((MaterialCardViewHolder) holder).clickableView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if(listener!=null){
                        listener.onTouchAction(v, event, ListItemType.ACTION_CARD.name());
                    }
                    return false;//ensures onTouchEvent fires also
                }
            });
        }else if (HomeCardType.PROFILE_COMPLETION_CARD.name()
                .equalsIgnoreCase(expCard.expCrdCategory.type)) {
            // For this type the title is always the fixed profile string; the card's own title and
            // description are not shown.
            String profileHeading = this.context.getString(R.string.str_complete_profile);
            ((CheckedCardViewHolder) holder).titleText.setText(profileHeading);
            ((CheckedCardViewHolder) holder).actionButton.setVisibility(View.INVISIBLE);
            ((CheckedCardViewHolder) holder).actionButton.setText("");
            // Loaded without a request listener, so no fallback view is toggled when this image
            // fails.
            Glide.with(this.context).load(cardImage).into(((CheckedCardViewHolder) holder).iconImage);
            // Each flag drives one row's leading icon: DOB drives detailText, email drives
            // dateText and gender drives statusText. An empty field gets the disabled check and a
            // filled one the enabled check.
            boolean isEmptyDOB = expCard.isCustomerDOBEmpty;
            boolean isEmptyEmail = expCard.isCustomerEmailEmpty;
            boolean isEmptyGender = expCard.isCustomerGenderEmpty;
            if (isEmptyDOB) {
                ((CheckedCardViewHolder) holder).detailText
                        .setCompoundDrawablesWithIntrinsicBounds(this.checkDisabledIcon, null, null, null);
            } else {
                ((CheckedCardViewHolder) holder).detailText
                        .setCompoundDrawablesWithIntrinsicBounds(this.checkEnabledIcon, null, null, null);
            }
            if (isEmptyEmail) {
                ((CheckedCardViewHolder) holder).dateText
                        .setCompoundDrawablesWithIntrinsicBounds(this.checkDisabledIcon, null, null, null);
            } else {
                ((CheckedCardViewHolder) holder).dateText
                        .setCompoundDrawablesWithIntrinsicBounds(this.checkEnabledIcon, null, null, null);
            }
            if (isEmptyGender) {
                ((CheckedCardViewHolder) holder).statusText
                        .setCompoundDrawablesWithIntrinsicBounds(this.checkDisabledIcon, null, null, null);
            } else {
                ((CheckedCardViewHolder) holder).statusText
                        .setCompoundDrawablesWithIntrinsicBounds(this.checkEnabledIcon, null, null, null);
            }
            // The button was hidden and cleared above; it is shown again only for "Y", and a
            // non-blank label then replaces the empty text.
            if ("Y".equalsIgnoreCase(addAction)) {
                ((CheckedCardViewHolder) holder).actionButton.setVisibility(View.VISIBLE);
                if (buttonLabel != null && buttonLabel.trim().length() > 0) {
                    ((CheckedCardViewHolder) holder).actionButton.setText(buttonLabel);
                }
            }else{
                ((CheckedCardViewHolder) holder).actionButton.setVisibility(View.INVISIBLE);
            }
            ((CheckedCardViewHolder) holder).clickableView.setOnClickListener( v -> {
                onProfileClick(expCard, v);
            });
            ((CheckedCardViewHolder) holder).clickableView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if(listener!=null){
                        listener.onTouchAction(v, event, ListItemType.ACTION_CARD.name());
                    }
                    return false;//ensures onTouchEvent fires also
                }
            });
        }else if (HomeCardType.WALLET_CREATION_CARD.name()
                .equalsIgnoreCase(expCard.expCrdCategory.type)) {

            ((MaterialCardHolder) holder).dateView.setVisibility(View.INVISIBLE);
            ((MaterialCardHolder) holder).dateView.setText("");
            Glide.with(this.context)
                    .load(cardImage)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e,
                                                    Object model,
                                                    Target<Drawable> target,
                                                    boolean isFirstResource) {
                            ((MaterialCardHolder) holder).loadingView.setVisibility(View.VISIBLE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource,
                                                       Object model,
                                                       Target<Drawable> target,
                                                       DataSource dataSource,
                                                       boolean isFirstResource) {
                            ((MaterialCardHolder) holder).loadingView.setVisibility(View.INVISIBLE);
                            return false;
                        }
                    }).into(((MaterialCardHolder) holder).iconView);//load image by url
            if ("Y".equalsIgnoreCase(addAction)) {
                ((MaterialCardHolder) holder).dateView.setVisibility(View.VISIBLE);
                if (buttonLabel != null && buttonLabel.trim().length() > 0) {
                    ((MaterialCardHolder) holder).dateView.setText(buttonLabel);
                }
            }else{
                ((MaterialCardHolder) holder).dateView.setVisibility(View.INVISIBLE);
            }
            // An empty message leaves messageView as it was, so whatever the label step above set
            // on it stays on screen.
            String cardName = expCard.title;
            String cardMessage = expCard.description;
            // Title and message are set visible here only when non-empty; an empty title is
            // hidden. messageView is the dateView cleared above, so an empty message keeps the
            // action label.
            if (cardName != null && cardName.length() > 0) {
                ((MaterialCardHolder) holder).titleView.setText(cardName);
                ((MaterialCardHolder) holder).titleView.setVisibility(View.VISIBLE);
            } else {
                ((MaterialCardHolder) holder).titleView.setText("");
                ((MaterialCardHolder) holder).titleView.setVisibility(View.INVISIBLE);
            }
            if (cardMessage != null && cardMessage.length() > 0) {
                ((MaterialCardHolder) holder).messageView.setText(cardMessage);
                ((MaterialCardHolder) holder).messageView.setVisibility(View.VISIBLE);
            }
            ((MaterialCardHolder) holder).clickableView.setOnClickListener(view ->
                    onWalletClick(expCard, view));
        }else if (HomeCardType.INFORMATION_CARD.name()
                .equalsIgnoreCase(expCard.expCrdCategory.type)) {
            // Information cards go through bindInfoCard with the same image path and action fields
            // built above.
            this.bindInfoCard(holder, expCard, cardImage, addAction, buttonLabel);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        // Each card type is sized the same way: the tuple's first and second values are the width
        // and height, third is the end margin and fourth the start margin.
        if (viewType == 1) {
            this.greetingBinding = BirthdayCardBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent,
                    false);
            MaterialCardViewHolder greetingHolder = new MaterialCardViewHolder(this.greetingBinding);
            // The size is computed again for every new holder rather than stored once.
            IntTuple tuple = AppUtils.getCardViewSizeHalf(this.context);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(tuple.first,
                    tuple.second);
            layoutParams.setMarginEnd(tuple.third);
            layoutParams.setMarginStart(tuple.fourth);
            greetingHolder.cardView.setLayoutParams(layoutParams);
            return greetingHolder;
        }else if (viewType == 3) {
            this.profileBinding = ActionCardProfileCompletionBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent,
                    false);
            CheckedCardViewHolder completeProfileHolder = new CheckedCardViewHolder(this.profileBinding);
            IntTuple tuple = AppUtils.getCardViewSizeHalf(this.context);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(tuple.first,
                    tuple.second);
            layoutParams.setMarginEnd(tuple.third);
            layoutParams.setMarginStart(tuple.fourth);
            completeProfileHolder.cardView.setLayoutParams(layoutParams);
            return completeProfileHolder;
        }else if (viewType == 4) {
            this.walletBinding = ActionCardKycBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent,
                    false);
            MaterialCardHolder walletHolder = new MaterialCardHolder(this.walletBinding);
            IntTuple tuple = AppUtils.getCardViewSizeHalf(this.context);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(tuple.first,
                    tuple.second);
            layoutParams.setMarginEnd(tuple.third);
            layoutParams.setMarginStart(tuple.fourth);
            walletHolder.cardView.setLayoutParams(layoutParams);
            return walletHolder;
        }else if (viewType == 2) {
            this.infoBinding = InformationCardBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent,
                    false);
            InfoCardViewHolder walletHolder = new InfoCardViewHolder(this.infoBinding);
            IntTuple tuple = AppUtils.getCardViewSizeHalf(this.context);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(tuple.first,
                    tuple.second);
            layoutParams.setMarginEnd(tuple.third);
            layoutParams.setMarginStart(tuple.fourth);
            walletHolder.cardView.setLayoutParams(layoutParams);
            return walletHolder;
        }else {//progress bar for pagination
            // Reached for type 0, which getItemViewType returns for null cards and unknown
            // categories, so those rows show a progress bar.
            this.loadingBinding = ProgressLayoutBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent,
                    false);
            return new ProgressViewHolder(this.loadingBinding);
        }
    }
}
