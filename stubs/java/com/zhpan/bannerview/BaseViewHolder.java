// Stand-in for BannerViewPager's com.zhpan.bannerview.BaseViewHolder (library not served): a banner page's holder.
package com.zhpan.bannerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Looks the view up again on every call, where the library's holder caches found views in a
     * SparseArray.
     */
    public <V extends View> V findViewById(int id) {
        return itemView.findViewById(id);
    }

    public void setText(int viewId, CharSequence text) {
        TextView view = findViewById(viewId);
        view.setText(text);
    }

    public void setImageResource(int viewId, int resId) {
        ImageView view = findViewById(viewId);
        view.setImageResource(resId);
    }
}
