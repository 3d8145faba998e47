/*
 * Robolectric tests for the address book opened from the My tab: listing, deleting after a
 * confirm, picking an address back, adding, editing an address into the default, and the form's
 * field checks. The backend's addresses for U1 are read as their isDefault values; as the badge
 * checks show, "0" marks the default.
 */
package com.zalvalio.publicsecuritylogistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalvalio.publicsecuritylogistics.activity.AddAddressActivity;
import com.zalvalio.publicsecuritylogistics.activity.AddressListActivity;
import com.zalvalio.publicsecuritylogistics.entiy.AddressBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

public class AddressTest extends AppTest {

    /**
     * Kept across calls within a test so later book calls reuse the same activity.
     */
    private ActivityController<AddressListActivity> book;

    /** U1's address book as the My tab opens it, once it shows the given number of rows. */
    private RecyclerView book(int rows) throws Exception {
        // The first call logs in through the home screen and builds the list from the intent it
        // starts; later calls cycle the same activity through pause and resume instead.
        if (book == null) {
            View opener = home("13800000001", 3).findViewById(R.id.ll_address);
            waitFor(opener::isShown);
            opener.performClick();
            book = Robolectric.buildActivity(AddressListActivity.class, next(AddressListActivity.class)).setup();
        } else {
            book.pause().resume();
        }
        RecyclerView list = book.get().findViewById(R.id.recyclerView);
        // Waits for the adapter count, since rows arrive asynchronously.
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    /** The form the clicked view opens, with the fields typed (null leaves one as it is). */
    private static AddAddressActivity form(View opener, String... fields) throws Exception {
        opener.performClick();
        AddAddressActivity form = start(nextStarted());
        // Fields map by position to name, phone, area and detailed address; fewer values leave the
        // rest untouched.
        int[] ids = {R.id.et_name, R.id.et_phone, R.id.et_area, R.id.et_address1};
        for (int i = 0; i < fields.length; i++) {
            if (fields[i] != null) {
                ((EditText) form.findViewById(ids[i])).setText(fields[i]);
            }
        }
        return form;
    }

    private static void save(AddAddressActivity form, String message) {
        form.findViewById(R.id.button).performClick();
        toast(message);
        // The expected toast must appear and the form must close after saving.
        assertTrue(form.isFinishing());
    }

    /** The isDefault of U1's addresses at the backend, in order. */
    private List<String> defaults() {
        List<String> list = new ArrayList<>();
        for (JsonElement e : backend.area("core").getAsJsonArray("addresses")) {
            JsonObject address = e.getAsJsonObject();
            // Only U1's addresses count, in the backend's order, which also matches the list rows.
            if (address.get("userId").getAsString().equals("U1")) {
                list.add(address.get("isDefault").getAsString());
            }
        }
        return list;
    }

    @Test
    public void theBookListsDeletesAfterAConfirmAndHandsAPickedAddressBack() throws Exception {
        RecyclerView list = book(2);
        assertEquals("无锡市梁溪区 人民中路100号", text(row(list, 0), R.id.tv_address));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_moren).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_moren).getVisibility());
        row(list, 1).findViewById(R.id.ll_delete).performClick();
        waitFor(() -> findText("确定删除吗？"));
        findText("确定").performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Deleting the second row leaves only the default address.
        assertEquals(List.of("0"), defaults());

        row(list, 0).performClick();
        // Clicking a row returns it as the serialized "bean" extra with RESULT_OK and closes the
        // book.
        assertEquals(Activity.RESULT_OK, shadowOf(book.get()).getResultCode());
        assertEquals("A1", ((AddressBean) shadowOf(book.get()).getResultIntent().getSerializableExtra("bean")).getAddrCode());
        assertTrue(book.get().isFinishing());
    }

    @Test
    public void anAddressIsAddedAndEditedIntoTheDefault() throws Exception {
        // The add button is on the book screen itself; a new address is not made the default.
        save(form(book(2).getRootView().findViewById(R.id.button), "王五", "13900000009", "无锡市惠山区", "政和大道1号"), "添加成功");
        assertEquals(List.of("0", "1", "1"), defaults());
        RecyclerView list = book(3);
        assertEquals("王五", text(row(list, 2), R.id.tv_name));

        // Only the detailed address changes; the other fields keep the values loaded into the edit
        // form.
        AddAddressActivity edit = form(row(list, 2).findViewById(R.id.ll_edit), null, null, null, "政和大道2号");
        assertEquals("修改地址", text(edit, R.id.tv_title));
        assertEquals("13900000009", text(edit, R.id.et_phone));
        // Checking the default box moves the default from the first address to this one.
        edit.findViewById(R.id.fl_cb).performClick();
        save(edit, "更新成功");
        assertEquals(List.of("1", "1", "0"), defaults());
        RecyclerView reloaded = book(3);
        // Waits for the reloaded text because the list refreshes asynchronously after resume.
        waitFor(() -> text(row(reloaded, 2), R.id.tv_address).equals("无锡市惠山区 政和大道2号"));
        assertEquals(View.VISIBLE, row(reloaded, 2).findViewById(R.id.tv_moren).getVisibility());
        assertEquals(View.GONE, row(reloaded, 0).findViewById(R.id.tv_moren).getVisibility());
    }

    @Test
    public void eachEmptyAddressFieldIsToastedInTurn() throws Exception {
        login("13800000001");
        AddAddressActivity form = start(AddAddressActivity.class);
        String[] toasts = {"请输入姓名", "请输入手机号码", "请输入区域", "请输入详细地址"};
        int[] ids = {R.id.et_name, R.id.et_phone, R.id.et_area, R.id.et_address1};
        // Each click reports the first empty field, which is then filled; after the loop all
        // fields are filled but no further click is made.
        for (int i = 0; i < toasts.length; i++) {
            form.findViewById(R.id.button).performClick();
            assertEquals(toasts[i], lastToast());
            ((EditText) form.findViewById(ids[i])).setText("x");
        }
        settle();
        assertFalse(form.isFinishing());
        // No save happened: the form stays open and U1 still has two addresses.
        assertEquals(2, defaults().size());
    }
}
