/*
 * Shows one post's detail screen, with the author, text and pictures in a list header above a
 * paged list of comments and an input at the bottom for posting comments or replies. onCreate
 * builds the header and adapter, then sends the detail request and the first comment-page request;
 * their callbacks fill their own views, and the responses may arrive in either order. Tapping a
 * comment or a nested reply stores it in modelRepley or modelSonRepley and changes the input hint,
 * and hiding the keyboard clears both. Follow and like responses update the views, and once the
 * detail has loaded they also update the shared mDetailModel and post it on the event bus.
 */
package com.android.lpty.module.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.model.BaseModel;
import com.android.lpty.model.UserInfoManager;
import com.android.lpty.module.adapter.FindCommentAdapter;
import com.android.lpty.module.adapter.FindDetailPicAdapter;
import com.android.lpty.module.base.BaseActivity;
import com.android.lpty.module.model.FindCommentList;
import com.android.lpty.module.model.FindCommentModel;
import com.android.lpty.module.model.FindModel;
import com.android.lpty.ui.CircleImageView;
import com.android.lpty.ui.pulltorefresh.PulltoRefreshRecyclerView;
import com.android.lpty.utils.DensityUtils;
import com.android.lpty.utils.EventBusUtils;
import com.android.lpty.utils.ImageUtils;
import com.android.lpty.utils.KeyBoradUtils;
import com.android.lpty.utils.ToastUtils;
import com.android.lpty.utils.UtilHelper;
import com.android.lpty.widget.SoftKeyBoardListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindDetailActivity extends BaseActivity {

    @BindView(R.id.txt_status_guanzhu)
    TextView txtStatusGuanzhu;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.et_comment_content)
    EditText etCommentContent;
    @BindView(R.id.list_comment)
    PulltoRefreshRecyclerView listFindComment;
    @BindView(R.id.iv_avator)
    CircleImageView ivAvator;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_comment_dianzhan)
    TextView txtCommentDianzhan;
    @BindView(R.id.txt_comment_number)
    TextView txtCommentNumber;
    @BindView(R.id.iv_status_like)
    ImageView ivStatusLike;

    TextView findContent;
    ImageView ivPIc;
    RecyclerView listPic;
    TextView txtCommentNum;

    /**
     * Post id read from the "detailID" intent extra; the detail, comment list, comment post and
     * like requests all send it.
     */
    String mFindID;

    FindCommentAdapter findCommentAdapter;

    List<String> listPicData = new ArrayList<>();
    /**
     * Starts empty and is handed to the comment adapter as its initial data list.
     */
    List<FindCommentModel> listData = new ArrayList<>();
    /**
     * Top-level comment the user tapped to reply to, or null for a plain comment; onComment sends
     * its id as both replyId and commentId.
     */
    FindCommentModel modelRepley;
    /**
     * Nested reply tapped inside a comment; when it is set, its fields override modelRepley's in
     * onComment because they are put into the map afterwards under the same keys.
     */
    FindCommentModel modelSonRepley;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_detail);
        ButterKnife.bind(this);
        mFindID = getIntent().getStringExtra("detailID");
        // Inflated without a parent so the adapter can attach it as its header; it holds the post
        // text, pictures and comment count.
        View view = LayoutInflater.from(this).inflate(R.layout.header_find_item, null);
        ivPIc = (ImageView) view.findViewById(R.id.iv_pic);
        findContent = (TextView) view.findViewById(R.id.findContent);
        listPic = (RecyclerView) view.findViewById(R.id.list_pic);
        txtCommentNum = (TextView) view.findViewById(R.id.txt_comment_num);
        findCommentAdapter = new FindCommentAdapter(R.layout.item_comment, listData);
        findCommentAdapter.addHeaderView(view);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_comment, null);
        findCommentAdapter.setEmptyView(emptyView);
        listFindComment.setAdapter(findCommentAdapter);
        // Pull-to-refresh is off, so only load-more (onLoadMore) fetches further comment pages.
        listFindComment.setEnableRefresh(false);
        listFindComment.setPullRefreshListener(new PulltoRefreshRecyclerView.RecyPtrHandler() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                requestCommentList();
            }
        });
        // With this set, the header stays visible while the empty view shows, so a post with no
        // comments still displays its content.
        findCommentAdapter.setHeaderAndEmpty(true);
        // Sent before the first comment page is requested; the two responses may arrive in either
        // order.
        requestDetail();
        etCommentContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's send action is handled and consumed by returning true; other
                // actions fall through to the default handling.
                if (i == EditorInfo.IME_ACTION_SEND) {
                    KeyBoradUtils.closeKeyborad(FindDetailActivity.this);
                    // A logged-out user is sent to the login screen, and the typed text stays in
                    // the box.
                    if (UserInfoManager.getInstance().isUserLogin()) {
                        onComment();
                    } else {
                        goActivity(null, LoginPassActivity.class);
                    }
                    return true;
                }
                return false;
            }
        });
        findCommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a top-level comment makes it the reply target, and the hint shows its
                // author's nickname.
                modelRepley = findCommentAdapter.getData().get(position);
                etCommentContent.setHint("回复" + modelRepley.nickname);
                UtilHelper.openKeybord(etCommentContent, FindDetailActivity.this);
            }
        });
        findCommentAdapter.setOnSonItemClick(new FindCommentAdapter.OnSonItemClick() {
            @Override
            public void onSonClick(FindCommentModel modelSonReplay) {
                // Nested reply target; the hint uses the name stored in its replyName.
                modelSonRepley = modelSonReplay;
                etCommentContent.setHint("回复" + modelSonRepley.replyName);
                UtilHelper.openKeybord(etCommentContent, FindDetailActivity.this);
            }
        });
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // Closing the keyboard drops any reply target, so a send without a fresh tap posts
                // a top-level comment.
                modelRepley = null;
                modelSonRepley = null;
                etCommentContent.setHint("说点什么…");
            }
        });
        // 旧接口的 pageIndex 从 0 开始
        listFindComment.mCurPager = 0;
        // Loads page 0, which the callback treats as a full replacement through setNewData.
        requestCommentList();
    }

    /**
     * Fetches the comment page at listFindComment.mCurPager. Page 0 replaces the adapter data and
     * any other page is appended. A page with fewer than 20 items ends load-more; for example, 13
     * items on page 2 means onLoadMore is not called again. An error also ends load-more and shows
     * the message.
     */
    public void requestCommentList() {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getFindCommentList(listFindComment.mCurPager, mFindID), new SimpleSubscriber<FindCommentList>() {
            @Override
            protected void _onNext(FindCommentList findCommentList) {
                getLoadDialogAndDismiss();
                // A null body or null data returns here, before the refresh and load-more states
                // are completed.
                if (findCommentList == null || findCommentList.data == null) return;
                if (listFindComment.mCurPager == 0) {
                    findCommentAdapter.setNewData(findCommentList.data);
                } else {
                    findCommentAdapter.addData(findCommentList.data);
                }
                listFindComment.refreshComplete();
                listFindComment.loadMoreComplete();
                if (findCommentList.data.size() < 20) {
                    listFindComment.loadMoreEnd();
                }
            }

            @Override
            protected void _onError(String message) {
                listFindComment.refreshComplete();
                listFindComment.loadMoreEnd();
                ToastUtils.show(message);
            }
        });
    }

    /**
     * Posts the typed text as a comment on the post, and empty text is rejected with a toast
     * before any request is made. With a reply target set, replyId, replyUserId and commentId are
     * added; for a nested reply these come from that model's replyId, replyUserId and id.
     */
    private void onComment() {
        Map<String, String> map = new HashMap<>();
        map.put("communityId", mFindID);
        String content = etCommentContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("内容不能为空");
            return;
        }
        map.put("content", content);
        // For a top-level comment, replyId and commentId are both the comment's own id.
        if (modelRepley != null) {
            map.put("replyId", "" + modelRepley.id);
            map.put("replyUserId", "" + modelRepley.userId);
            map.put("commentId", "" + modelRepley.id);
        }
        if (modelSonRepley != null) {
            map.put("replyId", "" + modelSonRepley.replyId);
            map.put("replyUserId", "" + modelSonRepley.replyUserId);
            map.put("commentId", "" + modelSonRepley.id);
        }
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().onCommentFind(map), new SimpleSubscriber<BaseModel>() {
            @Override
            protected void _onNext(BaseModel baseModel) {
                // retCode 0 means success; any other code shows the errorMsg from the response.
                if (baseModel.retCode == 0) {
                    ToastUtils.show("评论成功");
                    // After success the box is cleared and the comment list is requested again at
                    // the current mCurPager, so on page 0 the list is replaced with fresh data.
                    etCommentContent.setText("");
                    requestCommentList();
                    KeyBoradUtils.closeKeyborad(etCommentContent, FindDetailActivity.this);
                } else {
                    ToastUtils.show(baseModel.errorMsg);
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    /**
     * Loads the post and fills the toolbar and header views when retCode is 0; other codes and
     * errors leave the views as they were. The loaded FindModel is kept in mDetailModel and
     * captured by the follow and picture-click listeners.
     */
    private void requestDetail() {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getFindDetail(mFindID), new SimpleSubscriber<FindDetailModel>() {
            @Override
            protected void _onNext(FindDetailModel findDetailModel) {
                if (findDetailModel.retCode == 0) {
                    final FindModel data = findDetailModel.data;
                    mDetailModel = data;
                    txtName.setText(data.nickname);
                    ImageUtils.loadImage(FindDetailActivity.this, data.avatar, ivAvator);
                    findCommentAdapter.setUserID(data.userId);
                    txtCommentNumber.setText(data.commentNum);
                    txtCommentNum.setText("共" + data.commentNum + "条评论");
                    txtCommentDianzhan.setText(data.likeNum);
                    // The follow label and background both come from isAttention; onGuanzhu
                    // repeats the same mapping after a toggle.
                    txtStatusGuanzhu.setText(data.isAttention ? "已关注" : "关注");
                    ivStatusLike.setImageResource(data.isLike == false ? R.drawable.icon_find_like : R.drawable.icon_find_likes);
                    txtStatusGuanzhu.setBackgroundResource(data.isAttention == false ? R.drawable.shape_order_btn : R.drawable.shape_paimai_untip);
                    findContent.setText(data.content);
                    // Replaces the listener bound through @OnClick for this view, so once the
                    // detail loads, follow taps go through the login check here to onGuanzhu
                    // instead of to onClick.
                    txtStatusGuanzhu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (UserInfoManager.getInstance().isUserLogin()) {
                                onGuanzhu(data);
                            } else {
                                goActivity(null, LoginPassActivity.class);
                            }
                        }
                    });
                    // Exactly one picture shows in the single ImageView; any other count,
                    // including zero, uses the grid.
                    if (data.pictureList.size() == 1) {
                        ivPIc.setVisibility(View.VISIBLE);
                        listPic.setVisibility(View.GONE);
                        String imageUrl = data.pictureList.get(0);
                        // Loaded as a bitmap so its pixel size can set the view height;
                        // skipMemoryCache(true) stops Glide from serving it from its in-memory
                        // cache.
                        Glide.with(FindDetailActivity.this)
                                .load(imageUrl).asBitmap().skipMemoryCache(true).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                int newWidth = bitmap.getWidth();
                                int newHeight = bitmap.getHeight();
                                // The height keeps the bitmap's aspect ratio against a 200dp
                                // reference width: a 400x300 bitmap with 200dp = 600px gives 300 *
                                // 600 / 400 = 450px. Multiplying before dividing keeps integer
                                // precision.
                                ivPIc.getLayoutParams().height = newHeight * DensityUtils.dp2px(FindDetailActivity.this, 200) / newWidth;
                                ivPIc.setImageBitmap(bitmap);
                            }
                        });
                    } else {
                        FindDetailPicAdapter findDetailPicAdapter = new FindDetailPicAdapter(FindDetailActivity.this, R.layout.item_pic, data.pictureList);
                        // Four pictures use a 2-column grid narrowed to two thirds of (window
                        // width - 30dp), e.g. (1080 - 90) * 2 / 3 = 660px at density 3; other
                        // counts use 3 columns at the layout's width.
                        if (data.pictureList.size() == 4) {
                            listPic.setLayoutManager(new GridLayoutManager(FindDetailActivity.this, 2));
                            listPic.getLayoutParams().width = (UtilHelper.getWindowWidth(FindDetailActivity.this) - DensityUtils.dp2px(FindDetailActivity.this, 30)) * 2 / 3;
                        } else {
                            listPic.setLayoutManager(new GridLayoutManager(FindDetailActivity.this, 3));
                        }
                        findDetailPicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // The whole picture list and the tapped index go to ImageActivity
                                // under "url" and "position"; the cast needs the list to be
                                // Serializable at runtime.
                                Bundle b = new Bundle();
                                b.putSerializable("url", (Serializable) data.pictureList);
                                b.putInt("position", position);
                                Intent intent = new Intent(FindDetailActivity.this, ImageActivity.class);
                                intent.putExtras(b);
                                startActivity(intent);
                            }
                        });
                        listPic.setAdapter(findDetailPicAdapter);
                    }
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    /**
     * Set to the loaded detail's data object, so changes through either reference are shared; null
     * until requestDetail succeeds.
     */
    FindModel mDetailModel;

    /**
     * Sends a follow request for the author. On retCode 0 the local isAttention flag is flipped
     * rather than read from the response, then the label and background are redrawn and the model
     * is posted on the event bus. The same call is made for following and unfollowing.
     */
    public void onGuanzhu(final FindModel model) {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().onUserFollow(model.userId + ""), new SimpleSubscriber<BaseModel>() {
            @Override
            protected void _onNext(BaseModel baseModel) {
                if (baseModel.retCode == 0) {
                    // When called from the detail listener, model and mDetailModel are the same
                    // FindModel, so the next line writes back the value just set.
                    model.isAttention = !model.isAttention;
                    mDetailModel.isAttention = model.isAttention;
                    txtStatusGuanzhu.setText(model.isAttention ? "已关注" : "关注");
                    txtStatusGuanzhu.setBackgroundResource(model.isAttention == false ? R.drawable.shape_order_btn : R.drawable.shape_paimai_untip);
                    EventBusUtils.post(mDetailModel);
                } else {
                    ToastUtils.show(baseModel.errorMsg);
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    /**
     * Like taps need a logged-in user; logged-out users are sent to the login screen instead.
     */
    @OnClick({R.id.txt_status_guanzhu, R.id.iv_status_like, R.id.iv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_status_guanzhu:
                break;
            case R.id.iv_status_like:
                if (UserInfoManager.getInstance().isUserLogin()) {
                    onLike();
                } else {
                    goActivity(null, LoginPassActivity.class);
                }
                break;
            case R.id.iv_share:
                break;
        }
    }

    /**
     * Unlike follow, like state is not toggled locally: the count and flag both come from the
     * response. Before the post has loaded there is no model to update, only the views.
     */
    public void onLike() {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().onFindLike(mFindID), new SimpleSubscriber<BaseModel>() {
            @Override
            protected void _onNext(BaseModel baseModel) {
                if (baseModel.retCode == 0) {
                    ToastUtils.show(baseModel.data.flag ? "点赞成功" : "取消点赞成功");
                    ivStatusLike.setImageResource(baseModel.data.flag == false ? R.drawable.icon_find_like : R.drawable.icon_find_likes);
                    txtCommentDianzhan.setText(baseModel.data.number);
                    if (mDetailModel != null) {
                        mDetailModel.likeNum = baseModel.data.number;
                        mDetailModel.isLike = baseModel.data.flag;
                        EventBusUtils.post(mDetailModel);
                    }
                } else {
                    ToastUtils.show(baseModel.errorMsg);
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }
}
