/*
 * Shows a list of outlet categories as rows, each with a name and a remotely loaded image, and
 * passes the tapped category to a listener. The list and listener are fixed at construction.
 * onCreateViewHolder inflates the row layout, and onBindViewHolder fills it from the category at
 * the position and attaches a click handler that goes through onCategoryClicked.
 */
package com.syrovex.digital.payApp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.MerchantCategoryItemBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.outlet.OutletCategory;
import com.syrovex.digital.payApp.app.listener.BusinessCategoryView;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.h.holder.PlainItemHolder;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<PlainItemHolder> {
    private List<OutletCategory> categories;
    private Context context;
    private BusinessCategoryView listener;
    /**
     * Each inflation overwrites this field, so it only refers to the most recently created row;
     * binding a row uses its own local binding instead.
     */
    private MerchantCategoryItemBinding binding;

    public CategoryAdapter(List<OutletCategory> categories, BusinessCategoryView listener, Context context) {
        this.categories = categories;
        this.context = context;
        this.listener = listener;
    }

    private void onCategoryClicked(OutletCategory category, View v) {
        listener.onCategorySelected(category);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder created for one
        // position is never reused at another; for example, positions 0 and 3 get types 0 and 3.
        // onCreateViewHolder ignores the type, so all rows share one layout.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached and its size log
        // cannot be hit with a null list.
        return (categories == null) ? 0 : categories.size();
    }

    @Override
    public void onBindViewHolder(PlainItemHolder holder, int pos) {
        Logger.log("I","CategoryList size " +categories.size());
        OutletCategory category = categories.get(pos);
        // Binds the view that onCreateViewHolder already inflated rather than inflating a new one.
        MerchantCategoryItemBinding binding = MerchantCategoryItemBinding.bind(holder.itemView);

        String categoryName = categories.get(pos).name;

        // A null or empty name leaves the label with whatever text it already had.
        if (categoryName != null && categoryName.length() > 0) {
            binding.tvBillerName.setText(categoryName);
            Logger.log("I","CategoryName " +categoryName);
        }

        String categoryImage = categories.get(pos).categoryImage;
        try {
            Logger.log("I"," showing category image");
            // The null check uses the raw categoryImage, but the URL itself is built by AppUtils
            // from the whole category. Glide shows the default category drawable if the load
            // fails.
            if (categoryImage != null) {
                Logger.log("I","categoryImage image url " + categoryImage);
                String url = AppUtils.getOutletCategoryImageUrl(category);
                Glide.with(this.context).load(url).error(R.drawable.direct_pay_category_default).into(binding.outletCategoryImage);
            }
            else  {
                Logger.log("I","categoryImage image url null");
            }
        }
        catch (Exception exception) {
            Logger.log("E", "ERROR " + exception.getMessage());
        }
        binding.conLayMyBillersList.setOnClickListener(v -> onCategoryClicked(category, v));
    }
    @Override
    public PlainItemHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        binding = MerchantCategoryItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new PlainItemHolder(binding);
    }
}
