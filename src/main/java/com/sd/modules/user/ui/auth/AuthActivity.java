/*
 * Lets the user submit a real name and ID number for verification, or shows that verification is
 * already done. The USER_AUTH_STATUS intent extra picks the layout in setView. Tapping commit
 * reads both fields and, when neither is empty, has the presenter launch authCommitCoroutine with
 * a RealNameInfo request. showEmpty then swaps the form for the success state, and all view
 * lookups go through a HashMap cache.
 */
package com.sd.modules.user.ui.auth;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.sd.modules.common.base.BaseMvpActivity;
import com.sd.modules.user.R;

import app.address.book.AddressBookPresenter;
import app.address.book.AddressBookView;
import app.address.book.AuthCommitCoroutineKt;

import app.proto.RealNameInfo;

import java.util.HashMap;


/**
 * Describe: 实名认证页面
 */
public final class AuthActivity extends BaseMvpActivity<AddressBookView, AddressBookPresenter> implements AddressBookView {
    /**
     * Set from the intent in setView; true shows clAlreadyAuth and hides clNoAuth.
     */
    public boolean authStatus;
    public HashMap<Integer, View> viewCache;

    @Override
    public AddressBookPresenter createPresenter() {
        return new AddressBookPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.user_activity_auth;
    }

    @Override
    public void setListener() {
        ((TextView) _$_findCachedViewById(R.id.tvCommit)).setOnClickListener(v -> {
            String name = String.valueOf(((TextInputEditText) _$_findCachedViewById(R.id.etName)).getText());
            String id = String.valueOf(((TextInputEditText) _$_findCachedViewById(R.id.etID)).getText());
            // Both fields must be non-empty, otherwise the tap does nothing and no message is
            // shown.
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(id)) {
                // mPresenter is copied to a local so the null check and the coroutine lambda use
                // the same reference.
                AddressBookPresenter presenter = mPresenter;
                if (presenter != null) {
                    // the request is sent from a coroutine started by the presenter
                    RealNameInfo request = new RealNameInfo();
                    request.realName = name;
                    request.idNumber = id;
                    presenter.launch((scope, continuation) -> AuthCommitCoroutineKt.authCommitCoroutine(presenter, request, continuation));
                }
            }
        });
        ((TextView) _$_findCachedViewById(R.id.tvFinish)).setOnClickListener(view -> finish());
    }

    @Override
    public void setView() {
        // A missing extra defaults to false, so the input form is shown.
        authStatus = getIntent().getBooleanExtra("USER_AUTH_STATUS", false);
        ((ConstraintLayout) _$_findCachedViewById(R.id.clNoAuth)).setVisibility(authStatus ? View.GONE : View.VISIBLE);
        ((ConstraintLayout) _$_findCachedViewById(R.id.clAlreadyAuth)).setVisibility(authStatus ? View.VISIBLE : View.GONE);
    }

    /**
     * Switches to the success state: sets the success text and tick, hides the hint, divider and
     * input block, and shows tvFinish, whose listener closes the screen.
     */
    @Override
    public void showEmpty() {
        ((TextView) _$_findCachedViewById(R.id.tvAuth)).setText("实名认证成功");
        ((ImageView) _$_findCachedViewById(R.id.ivTick)).setVisibility(View.VISIBLE);
        ((TextView) _$_findCachedViewById(R.id.tvAuthHint)).setVisibility(View.GONE);
        _$_findCachedViewById(R.id.divider).setVisibility(View.GONE);
        ((ConstraintLayout) _$_findCachedViewById(R.id.clInputMsg)).setVisibility(View.GONE);
        ((TextView) _$_findCachedViewById(R.id.tvFinish)).setVisibility(View.VISIBLE);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap<Integer, View> cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        // The map is created on first lookup, and each id is searched with findViewById once and
        // then served from the map. A null result is stored as null, so that id is searched again
        // on the next call.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void showAddress(String address) {

    }
}
