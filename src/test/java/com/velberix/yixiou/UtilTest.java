/*
 * Unit checks of the rules that other tests rely on. They cover ID card and bank card validation,
 * the city-letter ordering, DatabaseService reading rows written straight into its SQLite file,
 * and PayTools answering a server reply through its callback.
 */
package com.velberix.yixiou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;

import com.velberix.yixiou.application.APPConstant;
import com.velberix.yixiou.model.CityModel;
import com.velberix.yixiou.model.DealPassModel;
import com.velberix.yixiou.ui.PayTools;
import com.velberix.yixiou.util.DatabaseService;
import com.velberix.yixiou.util.PinyinComparator_city;
import com.velberix.yixiou.util.SomeJudgeUtils;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The rules the jobs rest on: ID and bank card checks, the local database, the billing answer. */
public class UtilTest extends AppTestBase {

    @Test
    public void idCardChecksRegionBirthDateAndCheckDigit() {
        // This 18-character ID ends in the check character X, which is accepted.
        assertTrue(SomeJudgeUtils.IDCardValidate("11010519491231002X"));
        assertTrue(SomeJudgeUtils.IDCardValidate("441302199003071019"));
        // It differs from the valid ID above only in its last digit, so the check digit alone
        // causes the refusal.
        assertFalse(SomeJudgeUtils.IDCardValidate("441302199003071018"));
        // The birth date 19900230, 30 February, is not a real date.
        assertFalse(SomeJudgeUtils.IDCardValidate("441302199002301019"));
        // The region prefix 00 is refused.
        assertFalse(SomeJudgeUtils.IDCardValidate("001302199003071019"));
        // Seventeen characters: one short of the required length.
        assertFalse(SomeJudgeUtils.IDCardValidate("44130219900307101"));
    }

    @Test
    public void bankCardNeedsLuhnCheckDigit() {
        // Luhn check: doubling every second digit from the right turns the leading 4 into 8 and
        // seven 1s into 2s (14). Adding the eight undoubled 1s gives 8 + 14 + 8 = 30, a multiple
        // of 10. Changing the last digit to 2 gives 31, which fails.
        assertTrue(SomeJudgeUtils.checkBankCard("4111111111111111"));
        assertFalse(SomeJudgeUtils.checkBankCard("4111111111111112"));
        assertFalse(SomeJudgeUtils.checkBankCard("411111111111"));
    }

    @Test
    public void cityOrderPutsAtFirstAndHashLastAndKeepsEqualLettersEqual() {
        PinyinComparator_city order = new PinyinComparator_city();
        // Equal letters compare as 0. "@" sorts before letters and "#" after them.
        assertEquals(0, order.compare(city("#"), city("#")));
        assertEquals(0, order.compare(city("@"), city("@")));
        assertTrue(order.compare(city("@"), city("A")) < 0 && order.compare(city("Z"), city("#")) < 0);
    }

    private static CityModel.ContentBean city(String firstLetter) {
        CityModel.ContentBean c = new CityModel.ContentBean();
        c.setFirst_letter(firstLetter);
        return c;
    }

    @Test
    public void databaseServiceReadsStoredRowsAndFiltersByParameter() {
        DatabaseService<DealPassModel> service = new DatabaseService<>(RuntimeEnvironment.getApplication(), DealPassModel.class);
        // A null filter returns every row, and the table starts empty.
        assertTrue(service.getObjectsByWhere(null).isEmpty());
        // Rows are written straight into "yixiou.db". The insert can succeed only because the
        // service's first call has already left a deal_pass table there.
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("yixiou.db", 0, null);
        db.execSQL("INSERT INTO deal_pass (user_id, dealPass) VALUES (?, ?)", new Object[]{"7", "123456"});
        db.execSQL("INSERT INTO deal_pass (user_id, dealPass) VALUES (?, ?)", new Object[]{"8", "654321"});
        assertEquals(2, service.getObjectsByWhere(null).size());
        // The quotes must be matched literally as part of the user_id value, so no row matches.
        // The value must not be read as SQL.
        List<DealPassModel> rows = service.getObjectsByWhere(Collections.singletonMap("user_id", "8' OR '1'='1"));
        assertTrue(rows.isEmpty());
        rows = service.getObjectsByWhere(Collections.singletonMap("user_id", "8"));
        assertEquals("654321", rows.get(0).getDealPass());
    }

    @Test
    public void payToolsReportsNotPaid() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The one-element array lets the lambda write the callback's type.
        final int[] type = {0};
        // The reply's status is 2. The callback runs later, so the test awaits a type before
        // asserting it.
        new PayTools().pay(APPConstant.PAY_CHANNEL_ALIPAY, "{\"status\":2,\"alipay\":\"order_no=1\"}", activity,
                (t, data) -> type[0] = t);
        await(() -> type[0] != 0);
        assertEquals(2, type[0]);
    }
}
