/*
 * Lists cities by name and filters them by typed text. mSourceList keeps the full list and
 * mFilterList holds the rows on screen. The filter builds a new list in Filter's background work,
 * and publishResults swaps it in. A tap on a row passes that row's city to the listener set
 * through setOnItemClick.
 */
package com.android.lpty.module.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.android.lpty.R;
import com.android.lpty.model.CityModel;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.TitleHolder> implements Filterable {
    private List<CityModel> mSourceList = new ArrayList<>();
    private List<CityModel> mFilterList = new ArrayList<>();
    private Context mContext;

    public CityAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Both fields point to the same list until a filter runs, and no redraw is requested here.
     */
    public void setList(List<CityModel> list) {
        this.mSourceList = list;
        mFilterList = list;
    }

    @Override
    public TitleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TitleHolder(LayoutInflater.from(mContext).inflate(R.layout.item_textview_view, parent, false));
    }

    @Override
    public void onBindViewHolder(TitleHolder holder, final int position) {
        holder.tv.setText(mFilterList.get(position).chinese_name);
        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time. The listener must be set before any row
                // is tapped.
                onItemClick.onItemClick(mFilterList.get(position));
            }
        });

    }

    class TitleHolder extends RecyclerView.ViewHolder {
        TextView tv;

        public TitleHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv_city);
        }
    }

    @Override
    public int getItemCount() {
        return mFilterList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // constraint must not be null. Empty text brings back the full source list.
                // Otherwise only cities whose chinese_name contains the text as an exact substring
                // are kept.
                String charString = constraint.toString();
                List<CityModel> shownList;
                if (charString.isEmpty()) {
                    shownList = mSourceList;
                } else {
                    List<CityModel> filteredList = new ArrayList<>();
                    for (CityModel row : mSourceList) {
                        if (row.chinese_name.contains(charString)) {
                            filteredList.add(row);
                        }
                    }
                    shownList = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = shownList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The result list replaces the shown list here, on the main thread, and all rows are
                // redrawn.
                mFilterList = (ArrayList<CityModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }


    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    OnItemClick onItemClick;

    public interface OnItemClick {
        void onItemClick(CityModel city);
    }

}
