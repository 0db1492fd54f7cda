/*
 * Lets the user type a drama name and shows the short-drama SDK's matches in a three-column
 * staggered grid. The search button trims the text and passes it to search. search rejects empty
 * input with a toast; otherwise it asks the SDK for the first page of up to 50 results. A
 * successful answer refills djList, the same list the adapter holds, and shows or hides the empty
 * hint. A tapped result is handed to DramaOpener.
 */
package com.belrobex.renren.ui.igo.duanju;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.belrobex.renren.base.CommonBaseActivity;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.databinding.ActivityDjSearchBinding;
import com.belrobex.renren.ui.igo.duanju.utils.DramaOpener;
import com.belrobex.renren.ui.igo.main_zjf.adapter.ZJF_DJList2Adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Drama search: the typed words go to the short-drama SDK's fuzzy search; a result opens the drama.
 */
public class DJSearchActivity extends CommonBaseActivity {
    private ActivityDjSearchBinding mBinding;
    /**
     * Shared with the adapter: it is cleared and refilled in place, then passed to the adapter
     * again through setList.
     */
    private final List<DJXDrama> djList = new ArrayList<>();
    private ZJF_DJList2Adapter myListAdapter;

    @Override
    protected int getLayoutId() {
        return CUSTOM_LAYOUT;
    }

    @Override
    protected void init() {
        mBinding = ActivityDjSearchBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.ttvTitle.setTitle("搜索短剧");
        myListAdapter = new ZJF_DJList2Adapter(djList, this);
        myListAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<DJXDrama>() {
            @Override
            public void onItemClicked(int position, DJXDrama drama) {
                if (drama != null) {
                    DramaOpener.open(DJSearchActivity.this, drama.id);
                }
            }
        });
        mBinding.rvContentList.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mBinding.rvContentList.setAdapter(myListAdapter);
        mBinding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming turns input made only of spaces into an empty string, which search then
                // rejects.
                search(mBinding.etSearch.getText().toString().trim());
            }
        });
    }

    private void search(String query) {
        if (TextUtils.isEmpty(query)) {
            toast("请输入短剧名称");
            return;
        }
        // Asks for page 1 with a size of 50, so at most the first 50 matches are ever shown; no
        // further pages are requested.
        DJXSdk.service().searchDrama(query, true, 1, 50, new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
            @Override
            public void onSuccess(List<? extends DJXDrama> data, DJXOthers others) {
                djList.clear();
                if (data != null) {
                    djList.addAll(data);
                }
                myListAdapter.setList(djList);
                // A null answer and an empty answer both leave djList empty, which shows tvEmpty.
                mBinding.tvEmpty.setVisibility(djList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(DJXError error) {
                // On failure the previous results stay on screen.
                toast("搜索失败，请稍后重试");
            }
        });
    }
}
