/*
 * Shows experts in a four-column grid and opens ExpertDetailActivity for a tapped cell. The list
 * is fetched once per onCreateView with a type derived from the "position" argument, and the reply
 * is appended to a freshly built adapter. There is no paging or refresh. The ButterKnife binding
 * for listGame is released in onDestroyView.
 */
package com.android.lpty.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.module.activity.ExpertDetailActivity;
import com.android.lpty.module.adapter.ExpertResultModel;
import com.android.lpty.module.adapter.GameStarAdapter;
import com.android.lpty.module.base.BaseFragment;
import com.android.lpty.module.model.ExpertBean;
import com.android.lpty.utils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class GameFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    GameStarAdapter mStarAdapter;
    /**
     * Bound by ButterKnife in onCreateView and released in onDestroyView.
     */
    @BindView(R.id.list_game)
    RecyclerView listGame;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.frag_index_game,null);
        unbinder = ButterKnife.bind(this, view);
        // A new adapter with no data on each onCreateView, so each view starts empty.
        mStarAdapter =new GameStarAdapter(0,null);
        // Four cells per row.
        listGame.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        listGame.setAdapter(mStarAdapter);
        mStarAdapter.setOnItemClickListener(this);
        requestData();
        return view;
    }

    private void requestData() {
        // The type sent is 1 minus the "position" argument, which defaults to 0. For example, 0
        // sends 1 and 1 sends 0.
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getExpertList(1 - getArguments().getInt("position", 0)), new SimpleSubscriber<ExpertResultModel>() {
            @Override
            protected void _onNext(ExpertResultModel model) {
                LogUtils.d("result :"+model.toString());
                List<ExpertBean> list =  model.data;
                if (list!=null){
                    // Rows are appended instead of replaced. This matches the single request per
                    // view, because the adapter starts empty.
                    mStarAdapter.addData(list);
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding of listGame when the view is destroyed.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), ExpertDetailActivity.class);
        // The tapped cell's id goes to the expert screen as it is.
        intent.putExtra("detailID", mStarAdapter.getData().get(position).id);
        startActivity(intent);

    }
}
