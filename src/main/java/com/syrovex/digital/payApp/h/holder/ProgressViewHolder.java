/*
 * Holds the progress bar of a loading row from its binding.
 */
package com.syrovex.digital.payApp.h.holder;

import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.binding.ProgressLayoutBinding;

public class ProgressViewHolder extends RecyclerView.ViewHolder {

    public ProgressBar progressBar;

    public ProgressViewHolder(ProgressLayoutBinding binding) {
        super(binding.getRoot());
        // Exposed so a binder can show or hide the spinner per row.
        progressBar = binding.progressBar;
    }
}
