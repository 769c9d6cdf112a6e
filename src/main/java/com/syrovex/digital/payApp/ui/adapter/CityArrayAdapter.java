/*
 * Backs a dropdown of Holder values that narrows by case-insensitive prefix as the user types.
 * Filtering always searches allStores-style full copy allCities, taken at construction. The
 * results replace the adapter's contents through clear and add on the list that the ArrayAdapter
 * base shares with cities, which getView reads.
 */
package com.syrovex.digital.payApp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.deals.Holder;

import java.util.ArrayList;

public class CityArrayAdapter extends ArrayAdapter<Holder> {

    Filter filter = new Filter() {
        @Override
        public String convertResultToString(Object resultValue) {
            // When a suggestion is picked, the text placed in the input is the Holder's value.
            return ((Holder) resultValue).getValue();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if (constraint != null) {
                // Each pass builds its own filteredCities list and hands it out as results.values.
                // performFiltering runs on a worker thread and publishResults on the UI thread.
                ArrayList<Holder> filteredCities = new ArrayList<>();
                for (Holder city : allCities) {
                    // Both sides are lowercased, so the constraint "ber" matches a value "Berlin"
                    // but not "Alberta".
                    if (city.getValue().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                        filteredCities.add(city);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredCities;
                filterResults.count = filteredCities.size();
                return filterResults;
            } else {
                // A null constraint gives an empty result with count 0, which publishResults
                // ignores, so the current list stays on screen.
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            ArrayList<Holder> filteredList = (ArrayList<Holder>) results.values;
            // When nothing matches, count is 0 and the shown list is kept rather than emptied.
            if (results != null && results.count > 0) {
                // clear and add work on the list given to the ArrayAdapter base, which is the same
                // object as cities. Filtering searches the separate allCities clone, so an earlier
                // filter never narrows a later search.
                clear();
                for (Holder c : filteredList) {
                    add(c);
                }
                notifyDataSetChanged();
            }
        }
    };
    private ArrayList<Holder> cities;
    private ArrayList<Holder> allCities;
    private ArrayList<Holder> filteredCities;
    private int layoutResource;

    public CityArrayAdapter(Context context, int layoutResource, ArrayList<Holder> cities) {
        super(context, layoutResource, cities);
        this.cities = cities;
        // clone makes a shallow copy: the Holder objects are shared, but clearing cities leaves
        // allCities whole.
        this.allCities = (ArrayList<Holder>) cities.clone();
        this.filteredCities = new ArrayList<>();
        this.layoutResource = layoutResource;
    }


    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent drops the root layout parameters from the XML.
            view = inflater.inflate(layoutResource, null);
        }

        Holder city = cities.get(position);

        if (city != null) {
            TextView cityNameLabel = view.findViewById(R.id.tv_city_name);
            if (cityNameLabel != null) {
                cityNameLabel.setText(city.getValue());
            }
        }
        return view;
    }
}
