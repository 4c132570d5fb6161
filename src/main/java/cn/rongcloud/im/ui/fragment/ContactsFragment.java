/*
 * Shows the contact list: a ListView with a header of shortcuts and a footer holding the friend
 * count, fed by the activity-scoped MainViewModel. onCreateView sets up views, then data, then the
 * view model, and only then requests friends and registers receivers, because updateUI calls
 * mainViewModel. Loads are requested by updateUI on pull-to-refresh and on the "update_friend"
 * broadcast, which onResume sends itself. Results come back through the LiveData observer, which
 * assigns sort letters, sorts and rebinds the adapter. A side letter bar jumps to the first friend
 * starting with the touched letter.
 */
package cn.rongcloud.im.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import cn.rongcloud.im.R;
import cn.rongcloud.im.SealAppContext;
import cn.rongcloud.im.base.EventBusEntity;
import cn.rongcloud.im.constant.EnableSwitch;
import cn.rongcloud.im.constant.ProductName;
import cn.rongcloud.im.db.Friend;
import cn.rongcloud.im.model.ParamsInfo;
import cn.rongcloud.im.server.broadcast.BroadcastManager;
import cn.rongcloud.im.server.pinyin.PinyinComparator;
import cn.rongcloud.im.server.pinyin.SideBar;
import cn.rongcloud.im.server.utils.NLog;
import cn.rongcloud.im.ui.activity.BlackListActivity;
import cn.rongcloud.im.ui.activity.CustomerActivity;
import cn.rongcloud.im.ui.activity.GroupListActivity;
import cn.rongcloud.im.ui.activity.NewFriendListActivity;
import cn.rongcloud.im.ui.activity.WebActivity;
import cn.rongcloud.im.ui.adapter.FriendListAdapter;
import cn.rongcloud.im.viewmodel.MainViewModel;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 通讯录
 */
public class ContactsFragment extends Fragment implements View.OnClickListener {
    private static final int CLICK_CONTACT_FRAGMENT_FRIEND = 2;
    public static final String TAG = "ContactsFragment";

    private SideBar mSidBar;
    private TextView mDialogTextView;
    private ListView mListView;
    private TextView mTvFriendTotal;
    private FriendListAdapter mFriendListAdapter;
    private List<Friend> mFriendList;
    private List<Friend> mFilteredFriendList;
    private PinyinComparator mPinyinComparator;
    private View mHeadView;
    private View mFootView;
    private TextView mUnreadTextView;
    private MainViewModel mainViewModel;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_contacts, container, false);
        initView(view);
        initData();
        initViewModel();
        // initViewModel must already have run here, since updateUI dereferences mainViewModel.
        updateUI();
        refreshUIListener();
        return view;
    }

    /**
     * 启动与好友的会话
     */
    private void startFriendDetailsPage(Friend friend) {
        // Opens a chat with the friend's user id, titled with getDisplayNameOrNickName().
        SealAppContext.getInstance().startChat(getActivity(), friend.getUserId(), friend.getDisplayNameOrNickName());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver registered in refreshUIListener turns this broadcast into updateUI, so the
        // list is requested again each time the fragment resumes.
        BroadcastManager.getInstance(getActivity()).sendBroadcast("update_friend");
    }

    private void initView(View view) {
        mListView = view.findViewById(R.id.listview);
        mSidBar = view.findViewById(R.id.sidrbar);
        mDialogTextView = view.findViewById(R.id.group_dialog);
        // The side bar shows the currently touched letter in this text view.
        mSidBar.setTextView(mDialogTextView);
        LayoutInflater from = LayoutInflater.from(getActivity());
        // Header and footer are inflated without a parent because the ListView attaches them
        // itself.
        mHeadView = from.inflate(R.layout.item_contact_list_header, null);
        mFootView = from.inflate(R.layout.item_contact_list_foot, null);
        mTvFriendTotal = mFootView.findViewById(R.id.tv_foot_total);
        mUnreadTextView = mHeadView.findViewById(R.id.tv_unread);
        ConstraintLayout re_newfriends = mHeadView.findViewById(R.id.re_newfriends);
        ImageView chatRoom = mHeadView.findViewById(R.id.re_chatroom);
        ImageView blackList = mHeadView.findViewById(R.id.re_blacklist);
        TextView tvService = mHeadView.findViewById(R.id.tv_service);
        if (ProductName.JIANLIAO.getValue() == 33) {
            tvService.setText("红包客服");
        } else {
            tvService.setText("联系客服");
        }

        // The header shifts every list position by one, which both the side bar jump and the item
        // click listener account for.
        mListView.addHeaderView(mHeadView);
        mListView.addFooterView(mFootView);

        mHeadView.findViewById(R.id.iv_customer).setOnClickListener(this);
        chatRoom.setOnClickListener(this);
        blackList.setOnClickListener(this);
        re_newfriends.setOnClickListener(this);

        //侧边字母栏触摸监听
        mSidBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The adapter returns an index into the friend list, and -1 is skipped; adding the
                // header count turns it into a ListView position, e.g. index 4 becomes position 5.
                int position = mFriendListAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    mListView.setSelection(position + mListView.getHeaderViewsCount());
                }
            }
        });

        SmartRefreshLayout mSmartRefreshLayout = view.findViewById(R.id.refreshLayout);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh only requests data; finishRefresh runs at once rather than waiting for
                // the observer to deliver the new list.
                updateUI();
                refreshLayout.finishRefresh();
            }
        });

    }


    private void initData() {
        mFriendList = new ArrayList<>();

        // Gives the ListView an adapter over an empty list before any friends arrive;
        // updateFriendsList replaces it and sets mFriendListAdapter whenever the previous list was
        // empty.
        FriendListAdapter adapter = new FriendListAdapter(getActivity(), mFriendList);
        mListView.setAdapter(adapter);
        mFilteredFriendList = new ArrayList<>();
        mPinyinComparator = PinyinComparator.getInstance();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hides the letter popup whenever the tab's visibility changes; the null check covers
        // calls made before onCreateView has run.
        if (mDialogTextView != null)
            mDialogTextView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_customer:
                // When the customer URL switch is open, the service page loads in WebActivity with
                // that URL; otherwise CustomerActivity opens.
                if (ParamsInfo.getCustomerURLEnable() == EnableSwitch.OPEN.getValue()) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("url", ParamsInfo.getCustomerURL());
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), CustomerActivity.class));
                }
                break;

            case R.id.re_chatroom:           //我的群组
                startActivity(new Intent(getActivity(), GroupListActivity.class));
                break;
            case R.id.re_blacklist://黑名单
                startActivity(new Intent(getActivity(), BlackListActivity.class));
                break;
            case R.id.re_newfriends://新朋友
                // Hides the unread badge here and posts an EventBus event with cleanCantactNum
                // set, so subscribers can clear the new-contact count too.
                mUnreadTextView.setVisibility(View.GONE);
                EventBusEntity eventBusEntity = new EventBusEntity();
                eventBusEntity.cleanCantactNum = true;
                EventBus.getDefault().post(eventBusEntity);
                startActivityForResult(new Intent(getActivity(), NewFriendListActivity.class), 20);
                break;
            default:
                break;
        }

    }

    private void refreshUIListener() {
        // Both receivers are registered by action name, and onDestroy removes them by the same
        // names.
        BroadcastManager.getInstance(getActivity()).addAction("update_friend", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Any non-empty action only requests a load; the list itself changes when the
                // observer fires.
                if (!TextUtils.isEmpty(intent.getAction())) {
                    NLog.e("sk", "refresh");
                    updateUI();
                }

            }
        });

        BroadcastManager.getInstance(getActivity()).addAction("update_red_dot", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                NLog.e("onReceive", action);
                if (!TextUtils.isEmpty(action)) {
                    // The badge appears on any non-empty action and is hidden again when the
                    // new-friends entry is tapped.
                    mUnreadTextView.setVisibility(View.VISIBLE);
                }
            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // An IllegalArgumentException from either removal is printed rather than propagated
            // out of onDestroy.
            BroadcastManager.getInstance(getActivity()).destroy("update_friend");
            BroadcastManager.getInstance(getActivity()).destroy("update_red_dot");


        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

    }

    /**
     * 初始化viewModel
     */
    private void initViewModel() {
        // The view model is scoped to the host activity, and the observer is tied to this
        // fragment's view, so a new view does not add a second one. A null list is ignored.
        mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        mainViewModel.getAllFriendList().observe(getViewLifecycleOwner(), new Observer<List<Friend>>() {
            @Override
            public void onChanged(List<Friend> friendList) {
                if (friendList != null) {
                    updateFriendsList(friendList);
                }
            }
        });
    }

    /**
     * 请求刷新好友列表
     */
    private void updateUI() {
        // Only starts a load; the result arrives through the getAllFriendList observer from
        // initViewModel, which calls updateFriendsList.
        mainViewModel.getFriendList();
    }

    /**
     * 更新好友列表
     */
    private void updateFriendsList(List<Friend> friendList) {
        // hadFriends records whether the previous list was non-empty, and that decides between
        // updating the existing adapter and creating a new one.
        boolean hadFriends = false;
        if (mFriendList != null && mFriendList.size() > 0) {
            mFriendList.clear();
            hadFriends = true;
        }
        if (friendList != null) {
            // The incoming list is used by reference, so setLetters and the sort below act on the
            // same list and Friend objects the observer delivered.
            mFriendList = friendList;
        }
        if (mFriendList != null && mFriendList.size() > 0) {
            // Each friend's letters are set here, before the sort below.
            handleFriendDataForSort();
        }
        // Example: 12 friends puts 共有12位好友 in the footer.
        mTvFriendTotal.setText("共有" + mFriendList.size() + "位好友");
        // 根据a-z进行排序源数据
        Collections.sort(mFriendList, mPinyinComparator);
        // Example: the first delivery with 3 friends finds the old list empty, so a new adapter
        // and click listener are installed; a later delivery with 5 friends takes the update path.
        if (hadFriends) {
            mSidBar.setVisibility(View.VISIBLE);
            mFriendListAdapter.updateListView(mFriendList);
        } else {
            mSidBar.setVisibility(View.VISIBLE);
            mFriendListAdapter = new FriendListAdapter(getActivity(), mFriendList);
            mListView.setAdapter(mFriendListAdapter);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // With one header, position 0 is the header, 1 to n are friends and n+1 is the
                    // footer, so a footer tap is ignored and friend i sits at position i+1.
                    if (mListView.getFooterViewsCount() > 0 && position == mFriendList.size() + 1) {
                        return;
                    }
                    if (mListView.getHeaderViewsCount() > 0) {
                        if (position == 0) {
                            return;
                        } else {
                            startFriendDetailsPage(mFriendList.get(position - 1));
                        }
                    } else {
                        startFriendDetailsPage(mFilteredFriendList.get(position));
                    }
                }
            });
        }
    }


    /**
     * 处理排序
     */
    private void handleFriendDataForSort() {
        for (Friend friend : mFriendList) {
            // Friends with a display name get letters from its spelling; the rest use the name
            // spelling.
            if (friend.isExitsDisplayName()) {
                friend.setLetters(replaceFirstCharacterWithUppercase(friend.getDisplayNameSpelling()));
            } else {
                friend.setLetters(replaceFirstCharacterWithUppercase(friend.getNameSpelling()));
            }

        }
    }

    /**
     * 将第一个字符大写
     */
    private String replaceFirstCharacterWithUppercase(String character) {
        if (!TextUtils.isEmpty(character)) {
            // Only ASCII 'a' to 'z' (97 to 122) are uppercased by subtracting 32, e.g. 'z' (122)
            // becomes 'Z' (90); digits, capitals and other characters pass through unchanged.
            char dispalyCharacter = character.charAt(0);
            //如果首字母是小写字母
            if (dispalyCharacter >= 97 && dispalyCharacter <= 122) {
                //变为大写字母
                dispalyCharacter -= 32;
            }
            StringBuilder builder = new StringBuilder(String.valueOf(dispalyCharacter));
            if (character.length() > 1)
                builder.append(character.substring(1, character.length()));
            return builder.toString();
        }
        // A null or empty spelling yields "#" as the letters.
        return "#";
    }

}
