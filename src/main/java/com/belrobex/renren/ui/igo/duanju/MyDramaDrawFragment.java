/*
 * Hosts the short-drama SDK's draw feed as a child fragment. If the SDK has already started,
 * onViewCreated builds the feed at once. Otherwise it registers on Bus and builds the feed when a
 * successful DJXStartEvent arrives. initWidget creates the widget only once and swaps it into
 * flDrawContainer, hiding the waiting hint. onDestroyView unregisters and drops the binding, which
 * onBusEvent checks before it touches any view.
 */
package com.belrobex.renren.ui.igo.duanju;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;
import com.belrobex.renren.databinding.FragmentMyDramaDrawBinding;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.igo.duanju.bus.Bus;
import com.belrobex.renren.ui.igo.duanju.bus.event.DJXStartEvent;
import com.belrobex.renren.ui.igo.duanju.utils.DefaultAdListener;
import com.belrobex.renren.ui.igo.duanju.utils.DefaultDramaListener;

/**
 * Tab 0 of the main screen: the short-drama SDK's feed. The feed is built once the SDK has
 * started; until then the fragment waits for DJXStartEvent on Bus.
 */
public class MyDramaDrawFragment extends Fragment implements Bus.IBusListener {
    private FragmentMyDramaDrawBinding mBinding;
    /**
     * Non-null once the widget is created; this is what makes initWidget run at most once per
     * fragment instance.
     */
    private IDJXWidget drawWidget;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentMyDramaDrawBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (DJXSdk.isStartSuccess()) {
            initWidget();
        } else {
            Bus.getInstance().addListener(this);
        }
    }

    @Override
    public void onBusEvent(Object event) {
        // A failed start event is ignored, so the fragment keeps listening. The binding check
        // skips events that arrive after onDestroyView, since Bus can deliver from a copy of its
        // listener list taken before the removal.
        if (event instanceof DJXStartEvent && ((DJXStartEvent) event).isSuccess && mBinding != null) {
            // Unregisters before building so that later start events are not handled again.
            Bus.getInstance().removeListener(this);
            initWidget();
        }
    }

    private void initWidget() {
        if (drawWidget != null) {
            return;
        }
        // Episodes past the free count are unlocked by the SDK's own ad.
        DJXDramaDetailConfig config = DJXDramaDetailConfig.obtain(DJXDramaUnlockAdMode.MODE_COMMON,
                AccountUtils.getFree_visit_number(), null);
        drawWidget = DJXSdk.factory().createDraw(DJXWidgetDrawParams.obtain()
                .detailConfig(config)
                .listener(new DefaultDramaListener(null))
                .adListener(new DefaultAdListener(null)));
        // If the SDK returns no widget, the hint stays visible and a later call tries again.
        if (drawWidget != null) {
            mBinding.tvDrawHint.setVisibility(View.GONE);
            // commitAllowingStateLoss lets the swap go through even when the start event arrives
            // after the state has been saved.
            getChildFragmentManager().beginTransaction()
                    .replace(mBinding.flDrawContainer.getId(), drawWidget.getFragment())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        Bus.getInstance().removeListener(this);
        mBinding = null;
        super.onDestroyView();
    }
}
