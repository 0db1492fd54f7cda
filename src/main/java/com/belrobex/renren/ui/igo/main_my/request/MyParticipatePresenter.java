/*
 * Presenter that builds the paged participation list for its view. `getContentList` returns a cold
 * `Observable` that fetches one page through `partakeMy`, binds it to the view lifecycle via
 * `normalTrans`, hides loading when the stream ends, and maps the response into a list. An
 * unauthenticated status sends the user to login instead of showing a message.
 */
package com.belrobex.renren.ui.igo.main_my.request;

import android.content.Context;
import android.util.Log;

import com.belrobex.renren.base.BasePresenter;
import com.belrobex.renren.base.CommonBaseActivity;
import com.belrobex.renren.bean.SystemBaseBean;
import com.belrobex.renren.net.RetrofitFactory;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.bean.ExchangeBean;
import com.belrobex.renren.ui.bean.ExchangeRecordsBean;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class MyParticipatePresenter extends BasePresenter<MyParticpateContract.View> implements MyParticpateContract.Presenter {
    public MyParticipatePresenter(Context context, MyParticpateContract.View attachedView,CommonBaseActivity activity) {
        super(context, attachedView,activity);
    }

    @Override
    public void start() {

    }

    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }

    /**
     * `page`, `limit` and `orderType` are all passed to `partakeMy`. Nothing is requested until
     * the returned `Observable` is subscribed.
     */
    public Observable<List> getContentList(final int page, int limit, int orderType) {
        // Debug log that marks the start of a request. The message after `map` marks when a
        // response has been received.
        Log.d("参与==", "开始"+111);
        Observable<List> observable = RetrofitFactory.getInstance().systemAPI()
                .partakeMy(page, limit, orderType)
                .compose(RetrofitFactory.<SystemBaseBean<ExchangeBean>>normalTrans(((MyParticpateContract.View)getAttachedView()).getLifecycleBinder()))
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getAttachedView().hideLoading();
                    }
                }).doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        getAttachedView().hideLoading();
                    }
                })
                .map(new Function<SystemBaseBean<ExchangeBean>, List>() {
                    @Override
                    public List apply(SystemBaseBean<ExchangeBean> baseBean) throws Exception {
                        Log.d("参与==", "结束"+111);
                        // The empty starting list is what gets emitted for the not-logged-in,
                        // error-status and exception paths.
                        List<ExchangeRecordsBean> onehdList=new ArrayList<>();
                        try{
                            if("success".equals(baseBean.getStatus())) {
                                if(baseBean.getData()!=null&&baseBean.getData().getRecords()!=null){
                                    onehdList=baseBean.getData().getRecords();
                                    // With two or more records, an item flagged by
                                    // `setXinxiliu(true)` is inserted at index 1. For example, [A,
                                    // B] becomes [A, flagged, B], while a single record is left as
                                    // is.
                                    if(onehdList.size()>1){
                                        ExchangeRecordsBean exchangeRecordsBean=new ExchangeRecordsBean();
                                        exchangeRecordsBean.setXinxiliu(true);
                                        onehdList.add(1,exchangeRecordsBean);
                                    }
                                }
                            }else if("NotLoginException".equals(baseBean.getStatus())){
                                AccountUtils.toLogin(getActivity());
                            }else {
                                getAttachedView().toast(baseBean.getMessage());
                            }
                        }catch (Exception e){
                            getAttachedView().toast("获取失败");
                        }
                        // Unlike the null fallback in `MyExchangeListPresenter`, this fallback
                        // list is not left empty: it holds one flagged item.
                        if(onehdList==null){
                            onehdList = new ArrayList<>();
                            ExchangeRecordsBean exchangeRecordsBean=new ExchangeRecordsBean();
                            exchangeRecordsBean.setXinxiliu(true);
                            onehdList.add(exchangeRecordsBean);
                        }
                        return onehdList;
                    }
                });

        return observable;
    }

}
