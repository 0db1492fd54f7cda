/*
 * Base RecyclerView adapter that keeps a context, the item list and a presenter. In
 * onBindViewHolder it attaches a whole-row click listener that reports the position and item to an
 * OnItemClickedListener. Subclasses create and fill their own holders and get click handling only
 * through super.onBindViewHolder.
 */
package com.belrobex.renren.base;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class MVPBaseRecyclerViewAdapter<T, P extends BasePresenter> extends RecyclerView.Adapter {
    protected Context c;
    protected List<T> data;
    protected P presenter;
    protected OnItemClickedListener onItemViewClickedListener;

    public MVPBaseRecyclerViewAdapter(Context context, List<T> data,P presenter) {
        this.c = context;
        this.data = data;
        this.presenter=presenter;
    }

    @Override
    public void  onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The position is captured at bind time, but the item is read from data when the click
        // happens, so both depend on the list not changing without a rebind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until a listener is set; setting one later works for rows
                // bound earlier, since the field is read on each click.
                if(onItemViewClickedListener!=null){
                    onItemViewClickedListener.onItemClicked(position,data.get(position));
                }
            }
        });
    }

    public void setOnItemViewClickedListener(OnItemClickedListener onItemViewClickedListener) {
        this.onItemViewClickedListener = onItemViewClickedListener;
    }

    /**
     * An abstract class rather than an interface, so it cannot be supplied as a lambda.
     */
    public abstract static class OnItemClickedListener<T>{
        public abstract void onItemClicked(int position, T item);
    }

    public Context getContext() {
        return c;
    }

    public List<T> getData() {
        return data;
    }

    public P getPresenter() {
        return presenter;
    }
}
