/*
 * Shows a vertical list of titles for one category in a RecyclerView. newInstance stores the
 * category under "arg_from", and onCreate reads it back into fromType. onCreateView inflates the
 * layout and wires a CommonAdapter whose rows display each CommonBean's key. The rows are filled
 * from AppConstants.getDataList(fromType) in a posted task. When the page becomes visible, it
 * tells the hosting ActMain to switch its status bar mode for that same category.
 */
package com.ixrirel.wine.ui.custom.fragment.common;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrirel.wine.R;
import com.ixrirel.wine.app.AppConstants;
import com.ixrirel.wine.model.bean.CommonBean;
import com.ixrirel.wine.ui.custom.activity.ActMain;

import java.util.ArrayList;
import java.util.List;

public class CommonListFragment extends BaseListFragment {

    /**
     * Category code from the arguments. It selects both the data list and the status bar mode, and
     * stays 0 when no arguments were set.
     */
    private int fromType;

    /**
     * The category travels in the arguments Bundle rather than a constructor, so the framework can
     * restore it when it recreates the fragment.
     */
    public static CommonListFragment newInstance(int from) {
        Bundle args = new Bundle();
        args.putInt("arg_from", from);
        CommonListFragment fragment = new CommonListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            fromType = args.getInt("arg_from");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lay_list, container, false);
        initView(view);
        return view;
    }

    private RecyclerView recyclerView;
    private CommonAdapter adapter;

    private void initView(View view) {
        recyclerView = view.findViewById(R.id.listVw);
        adapter = new CommonAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
            }
        });
        // Posted so the list is filled after the current UI pass, once the view hierarchy exists.
        // fromType has already been set by onCreate by then.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.setItems(AppConstants.getDataList(fromType));
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isAdded guards the cast, because the hint can arrive before the fragment is attached,
        // when getActivity would return null.
        if (isVisibleToUser && isAdded()) {
            ((ActMain) getActivity()).setStatusBarMode(fromType);
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position, View view);
    }

    /**
     * Keeps its own copy of the items, and each row binds the item's key into titleView.
     */
    public class CommonAdapter extends RecyclerView.Adapter<CommonAdapter.ItemViewHolder> {
        private List<CommonBean> items = new ArrayList<>();
        private ItemClickListener itemClickListener;
        private LayoutInflater inflater;

        public CommonAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            private TextView titleView;

            public ItemViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.titleView);
            }
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            CommonBean item = items.get(position);
            holder.titleView.setText(item.getKey());
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = inflater.inflate(R.layout.lay_list_common_item, parent, false);
            final ItemViewHolder holder = new ItemViewHolder(itemView);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured when the holder is
                    // made, so it matches the row's current place after the list is reset or rows
                    // are recycled.
                    int position = holder.getAdapterPosition();
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position, v);
                    }
                }
            });
            return holder;
        }

        /**
         * Copies into the adapter's own list, so later changes to the caller's list don't show
         * until setItems runs again. notifyDataSetChanged rebinds every row, and an empty list
         * clears the view.
         */
        public void setItems(List<CommonBean> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        public void setItemClickListener(ItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
