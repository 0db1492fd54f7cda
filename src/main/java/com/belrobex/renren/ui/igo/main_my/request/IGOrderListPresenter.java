/*
 * Supplies the paged order list as an Observable of record lists; the view drives paging by
 * calling getContentList with a page start and size. Each page request is bound to the view's
 * lifecycle and hides loading when it ends. The reply becomes a list that is empty rather than
 * null whenever the status is not "success", the records are missing, or handling throws. A
 * "NotLoginException" status sends the user to the login flow.
 */
package com.belrobex.renren.ui.igo.main_my.request;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.belrobex.renren.base.BasePresenter;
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

public class IGOrderListPresenter extends BasePresenter<IGOrderListContract.View> implements IGOrderListContract.Presenter {

    public IGOrderListPresenter(Context context, IGOrderListContract.View view) {
        super(context, view);
    }

    @Override
    public void create() {

    }

    @Override
    public void start() {

    }

    /**
     * Has no body; list loading goes through getContentList.
     */
    public void getData(){


    }

    @Override
    public Observable<List> getContentList(int startPage, int pageSize){
        Log.e("下拉上划数据加载","开始加载orderPage数据");
        return RetrofitFactory.getInstance().systemAPI().orderPage(startPage,pageSize)
            .compose(RetrofitFactory.<SystemBaseBean<ExchangeBean>>normalTrans(getAttachedView().getLifecycleBinder()))
            .doOnError(new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                    getAttachedView().hideLoading();
                }
            })
            .doOnComplete(new Action() {
                @Override
                public void run() throws Exception {

                    getAttachedView().hideLoading();

                }
            })
            .map(new Function<SystemBaseBean<ExchangeBean> , List>() {
                @Override
                public List apply(SystemBaseBean<ExchangeBean> data) throws Exception {
                    // Empty default returned for every outcome other than a success with records.
                    List list = new ArrayList<ExchangeRecordsBean>();
                    Log.e("orderPage==下拉上划数据加载",new Gson().toJson(data));
                    try {
                        if ("success".equals(data.getStatus())) {

                            // Both the data and its records must be non-null before the records
                            // list is used.
                            if (data.getData() != null && data.getData().getRecords() != null) {
                                List<ExchangeRecordsBean> orderModelList = data.getData().getRecords();
                                list = orderModelList;
                            }
                        } else if ("NotLoginException".equals(data.getStatus())) {
                            AccountUtils.toLogin(getActivity());
                        } else {
                            getAttachedView().toast(data.getMessage());
                        }
                    } catch (Exception e) {
                        getAttachedView().toast("获取失败");
                        list = new ArrayList();
                    }
                    if (list == null) {
                        list = new ArrayList();
                    }
                    return list;
                }

            });
    }

    @Override
    public void destroy() {

    }
}
