/*
 * Adds MeFragment to a bare FragmentActivity for logged-in user 7 and answers the four calls
 * behind the Me list. The adapter must hold four rows: a header built from the self profile, a
 * second row carrying the FetchUserJOGameInfo answer, and two more. The test also checks the
 * wallet figure, the signed-in flag, and that the list is laid out with real height. setUp
 * initialises MMKV and registers the services before the test touches any of them.
 */
package com.sd.modules.user.ui.me;

import android.app.Application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.fragment.app.FragmentActivity;

import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.proto.Gender;
import app.proto.MemberInfo;
import app.proto.MineInfo;
import app.proto.ReceiveStatus;
import app.proto.RechargeRewardVip;
import app.proto.UserInfo;
import app.rpc.ext.PresenterCalls;
import app.account.identity.DeviceIdProvider;
import app.account.identity.IAppService;
import app.report2.ReportService2;
import app.service.ServiceLocator;
import app.service.ServiceManager;
import app.user.UserService;
import app.user.me.share.ShareItem;
import backend.BackendStandIn;

/** The "我的" tab of a logged-in user loads the self profile and shows the header, stones/VIP and grid rows. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class MeTabTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = PresenterCalls.startBackend();
        // Initialises MMKV with the application before any service is registered or used.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // the services the Me tab reads, registered as MarsApp does
        ServiceManager manager = ServiceManager.getInstance();
        // Each interface maps to an implementation class by name; AppService serves both
        // DeviceIdProvider and IAppService.
        manager.registry.registerService(UserService.class, "com.sd.service.impl.user.UserServiceImpl");
        manager.registry.registerService(DeviceIdProvider.class, "com.sd.service.impl.app.AppService");
        manager.registry.registerService(IAppService.class, "com.sd.service.impl.app.AppService");
        manager.registry.registerService(ReportService2.class, "com.miremex.report.ReportService");
    }

    @After
    public void tearDown() {
        PresenterCalls.stopBackend(backend);
    }

    @Test
    public void selfProfileFillsTheMeList() throws Exception {
        // Records login type 1 with token-7 for user 7 before the fragment loads.
        ServiceLocator.getService(UserService.class).getLoginManager().onLoginResult(1, "token-7", 7L, false);
        MemberInfo member = new MemberInfo();
        member.isVip = true;
        member.remaining = 12;
        // The VIP and bonus answers are queued so those calls are answered; nothing below asserts
        // on them.
        backend.answer(".privilege.PrivilegeExtObj", "FetchVipInfo", 0, null, member);
        ReceiveStatus bonus = new ReceiveStatus();
        bonus.isReceive = true;
        backend.answer(".privilege.PrivilegeExtObj", "CheckBonusReceive", 0, null, bonus);
        RechargeRewardVip wallet = new RechargeRewardVip();
        // usefulCouponCount 3 is expected again as row 1's rawData.usefulCouponCount.
        wallet.usefulCouponCount = 3;
        backend.answer(".user.UserExtObj", "FetchUserJOGameInfo", 0, null, wallet);
        MineInfo mine = new MineInfo();
        mine.status = 1;
        mine.wealth = 250;
        mine.info = new UserInfo();
        mine.info.userId = 7;
        mine.info.nickname = "Mars";
        mine.info.avatar = "";
        mine.info.medalIcon = "";
        mine.info.level = 5;
        mine.info.sex = new Gender();
        // sexTagId 4 is expected to reach the header as shareInfo.role.
        mine.info.sex.sexTagId = 4;
        backend.answer(".user.UserExtObj", "FetchSelfProfile", 0, null, mine);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MeFragment fragment = new MeFragment();
        // commitNow attaches the fragment synchronously, so it has started loading before the wait
        // below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // The list has four rows once the profile answers are in.
        assertTrue(PresenterCalls.awaitMain(() -> fragment.adapter.getData().size() == 4));
        ShareItem header = fragment.adapter.getData().get(0);
        assertEquals("Mars", header.shareInfo.nickname);
        assertEquals(5, header.shareInfo.level);
        assertEquals(4, header.shareInfo.role);
        // Row 1 has itemType 3 and holds the wallet answer as its rawData.
        assertEquals(3, fragment.adapter.getData().get(1).itemType);
        assertEquals(3, fragment.adapter.getData().get(1).rawData.usefulCouponCount);
        // wealth 250 from MineInfo is kept on the adapter's mineInfo.
        assertEquals(250L, fragment.adapter.mineInfo.wealth);
        // signedIn reflects the login recorded at the start of the test.
        assertTrue(fragment.signedIn);
        // the rows are laid out on screen, not squeezed to zero height
        androidx.recyclerview.widget.RecyclerView list = fragment.requireView().findViewById(com.sd.modules.user.R.id.recyclerView);
        assertTrue(PresenterCalls.awaitMain(() -> list.getHeight() > 0 && list.getChildCount() > 1));
    }
}
