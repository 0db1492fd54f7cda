/*
 * Shows the short-drama SDK's watch history in a vertical list with pull-to-refresh. init hands
 * the adapter, the empty view and the shared list to the base class's refresh helpers, then
 * triggers one refresh. getContentList, an override of the base class, turns one page request into
 * an Observable. That Observable emits a single list and completes, or fails with the SDK's
 * message. A tapped row goes to DramaOpener.
 */
package com.belrobex.renren.ui.igo.duanju;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.belrobex.renren.base.CommonBaseActivity;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.databinding.ActivityLsDuanjuBinding;
import com.belrobex.renren.ui.igo.duanju.utils.DramaOpener;
import com.belrobex.renren.ui.igo.main_zjf.adapter.LS_DJList2Adapter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * The whole watch history of the short-drama SDK, page by page; a row opens the drama.
 */
public class LSDuanJuActivity extends CommonBaseActivity {
    private ActivityLsDuanjuBinding mBinding;
    /**
     * Owned here but also handed to the adapter and the refresh helper, so both work on this same
     * list.
     */
    private final List<DJXDrama> lsList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return CUSTOM_LAYOUT;
    }

    @Override
    protected void init() {
        mBinding = ActivityLsDuanjuBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.ttvTitle.setTitle("观看历史");
        LS_DJList2Adapter adapter = new LS_DJList2Adapter(lsList, this);
        adapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<DJXDrama>() {
            @Override
            public void onItemClicked(int position, DJXDrama drama) {
                if (drama != null) {
                    DramaOpener.open(LSDuanJuActivity.this, drama.id);
                }
            }
        });
        mBinding.rvContentList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvContentList.setAdapter(adapter);
        setEmptyView(mBinding.tvEmpty);
        initSimpleSmartRefreshLayout(mBinding.srl, adapter, lsList);
        // Starts the first load at once instead of waiting for the user to pull.
        onRefresh(mBinding.srl);
    }

    @Override
    public Observable<List> getContentList(final int page, final int pageSize) {
        return Observable.create(new ObservableOnSubscribe<List>() {
            @Override
            public void subscribe(final ObservableEmitter<List> emitter) {
                // Each subscription starts a new SDK request for the given page; page and pageSize
                // are final so the anonymous classes can read them.
                DJXSdk.service().getDramaHistory(page, pageSize, new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
                    @Override
                    public void onSuccess(List<? extends DJXDrama> data, DJXOthers others) {
                        // The SDK list is copied into a new ArrayList, and a null answer becomes
                        // an empty list, so subscribers always get a non-null List.
                        emitter.onNext(data == null ? new ArrayList<DJXDrama>() : new ArrayList<DJXDrama>(data));
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(DJXError error) {
                        // Any history error shows a permission hint toast, then fails the stream
                        // with an IllegalStateException carrying the SDK's message.
                        toast("请进入系统->应用授予[定位、读取、存储]权限");
                        emitter.onError(new IllegalStateException(error.msg));
                    }
                });
            }
        });
    }
}
