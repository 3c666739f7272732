/*
 * Generic RecyclerView adapter in which a subclass only fills rows. Data rows are inflated from
 * one layout, their holders are built by reflection as the subclass's K type, and convert binds
 * them. Header views and footer views are each gathered into one vertical LinearLayout, which
 * appears as a single adapter item before or after the data while it has children. getItemViewType
 * maps adapter positions to header, row (type 0) or footer, and onBindViewHolder and the click
 * handler subtract the header count to index mData. Adding a header, a footer or a new list
 * triggers a full refresh.
 */
package com.dormelin.weeye.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items, one layout per row: subclasses fill a row in
 * convert. The row's holder is of the class given as K. Header views come before the rows and
 * footer views after them, each group as one item; positions given to convert's callers, getItem
 * and the click listener count the rows only.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public interface OnItemClickListener<T> {
        void onItemClick(BaseQuickAdapter<T, ? extends BaseViewHolder> adapter, View view, int position);
    }

    /**
     * Both values differ from 0, the data row type, so the three kinds never collide.
     */
    private static final int HEADER_VIEW = 0x111;
    private static final int FOOTER_VIEW = 0x222;

    /**
     * Set from the parent each time a holder is created, so it is null until the first one exists.
     */
    protected Context mContext;
    protected List<T> mData;
    private final int mLayoutResId;
    private OnItemClickListener<T> mOnItemClickListener;
    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        // A null list is replaced by an empty one, so mData is never null. A given list is kept as
        // the same object, so later changes to it show after a notify.
        mData = data == null ? new ArrayList<>() : data;
    }

    protected abstract void convert(K helper, T item);

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        // Out-of-range positions give null instead of throwing. The position counts data rows
        // only.
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            // The container is created on the first header, with that view's context.
            mHeaderLayout = newLayout(header.getContext());
        }
        mHeaderLayout.addView(header);
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = newLayout(footer.getContext());
        }
        mFooterLayout.addView(footer);
        notifyDataSetChanged();
    }

    private static LinearLayout newLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    /**
     * 1 while there are header views, else 0.
     */
    public int getHeaderLayoutCount() {
        // All header views share one container, so this is at most 1 however many headers are
        // added.
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    private int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    /**
     * The number of rows, headers and footers left out.
     */
    public int getDataCount() {
        return mData.size();
    }

    @Override
    public int getItemCount() {
        // Example: two headers, three rows and one footer give 1 + 3 + 1 = 5.
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderLayoutCount()) {
            return HEADER_VIEW;
        }
        // Continuing the example, position 0 is the header, positions 1 to 3 are rows and position
        // 4 is the footer.
        return position - getHeaderLayoutCount() < mData.size() ? 0 : FOOTER_VIEW;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == HEADER_VIEW || viewType == FOOTER_VIEW) {
            LinearLayout layout = viewType == HEADER_VIEW ? mHeaderLayout : mFooterLayout;
            // A view can have only one parent, so the container is detached from the parent of an
            // earlier holder before a new holder wraps it.
            if (layout.getParent() != null) {
                ((ViewGroup) layout.getParent()).removeView(layout);
            }
            return (K) new BaseViewHolder(layout);
        }
        View view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        K holder = createViewHolder(view);
        view.setOnClickListener(v -> {
            // Example: with a header present, a tap at adapter position 2 reports row 1. The
            // position is read at tap time, so later inserts are reflected. NO_POSITION (-1)
            // yields a negative value and is skipped.
            int position = holder.getAdapterPosition() - getHeaderLayoutCount();
            if (mOnItemClickListener != null && position >= 0) {
                mOnItemClickListener.onItemClick(this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        // Header and footer holders need no binding, because their views already sit in the
        // containers.
        if (getItemViewType(position) == 0) {
            convert(holder, mData.get(position - getHeaderLayoutCount()));
        }
    }

    /**
     * Builds the holder of the class given as K, an inner class of the adapter included.
     */
    @SuppressWarnings("unchecked")
    private K createViewHolder(View view) {
        Class<?> holderClass = BaseViewHolder.class;
        // Walks up from the concrete class to the class that extends BaseQuickAdapter directly
        // with type arguments, then reads its second argument, K.
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType
                    && ((ParameterizedType) type).getRawType() == BaseQuickAdapter.class) {
                Type holderType = ((ParameterizedType) type).getActualTypeArguments()[1];
                // If K is itself a type variable or a parameterized type, the default
                // BaseViewHolder class stays.
                if (holderType instanceof Class) {
                    holderClass = (Class<?>) holderType;
                }
                break;
            }
        }
        try {
            // The constructor of a non-static inner class takes its enclosing instance first, so
            // this adapter is passed in that slot.
            if (holderClass.isMemberClass() && !java.lang.reflect.Modifier.isStatic(holderClass.getModifiers())) {
                Constructor<?> constructor = holderClass.getDeclaredConstructor(holderClass.getEnclosingClass(), View.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(this, view);
            }
            Constructor<?> constructor = holderClass.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return (K) constructor.newInstance(view);
        } catch (ReflectiveOperationException e) {
            // A missing constructor or a failed instantiation falls back to a plain
            // BaseViewHolder.
            return (K) new BaseViewHolder(view);
        }
    }
}
