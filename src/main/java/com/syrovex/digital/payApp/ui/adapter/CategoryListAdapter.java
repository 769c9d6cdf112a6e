/*
 * Lists OutletCategory names as rows and passes a tapped row's category to a BusinessCategoryView.
 * Each row is read from the list given to the constructor, which is held by reference, so its size
 * and order define the rows.
 */
package com.syrovex.digital.payApp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.outlet.OutletCategory;
import com.syrovex.digital.payApp.binding.NotifyItemBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.app.listener.BusinessCategoryView;
import com.syrovex.digital.payApp.h.holder.EmptyItemHolder;

import java.util.ArrayList;
import java.util.List;

public class CategoryListAdapter extends RecyclerView.Adapter<EmptyItemHolder> {

    private List<OutletCategory> categories;
    private List<OutletCategory> items = new ArrayList<>();
    private BusinessCategoryView clickListener;
    private NotifyItemBinding itemBinding;


    public CategoryListAdapter(List<OutletCategory> categories, BusinessCategoryView listener, Context context) {
        this.categories = categories;
        // items gets a snapshot of the categories at construction, and later changes to the
        // categories list do not reach it.
        items.addAll(categories);
        this.clickListener = listener;

    }

    private void onCategoryClick(final OutletCategory category, View view) {
        // clickListener is called without a null check, so the constructor must be given a
        // listener before any row is tapped.
        clickListener.onCategorySelected(category);
    }

    @Override
    public int getItemCount() {
        return null == categories ? 0 : categories.size();
    }

    @Override
    public void onBindViewHolder(EmptyItemHolder holder, int position) {
        Logger.log("I","CategoryList size "+categories.size());
        final OutletCategory category = categories.get(position);

        // bind attaches to the views the holder already has instead of inflating new ones.
        NotifyItemBinding itemBinding = NotifyItemBinding.bind(holder.itemView);
        String categoryName = category.name;
        // A null or empty name leaves the title text as it was on this holder.
        if (null != categoryName && categoryName.length() > 0) {
            itemBinding.notifyTitleText.setText(categoryName);
        }
        itemBinding.dataContainer.setOnClickListener(view -> onCategoryClick(category, view));
    }

    @Override
    public EmptyItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemBinding = NotifyItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new EmptyItemHolder(itemBinding);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports its own view type. RecyclerView therefore keeps a separate
        // recycling pool per position and never hands one row's holder to another position.
        return position;
    }


}
