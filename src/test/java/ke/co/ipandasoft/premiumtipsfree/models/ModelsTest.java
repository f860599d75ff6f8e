/*
 * Checks model behaviour that needs Android classes: how Team splits its last-games string, and
 * Parcel round trips of Team and User. written writes a value into a fresh Parcel and rewinds it,
 * so a CREATOR can read it back from the start.
 */
package ke.co.ipandasoft.premiumtipsfree.models;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelsTest {

    private static Parcel written(android.os.Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Without rewinding, createFromParcel would start reading at the end of the written data.
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void fiveLastGamesKeepFewerInOrderAndReverseTheLastFiveOfMore() {
        Team team = new Team();
        team.setLastGames("W,L,D");
        // Three results come back in the order written.
        assertArrayEquals(new String[]{"W", "L", "D"}, team.getFiveLastGames());
        team.setLastGames("W,L,D,W,W,L");
        // Six results keep only the last five and reverse them. W,L,D,W,W,L gives L,D,W,W,L, which
        // reversed is L,W,W,D,L.
        assertArrayEquals(new String[]{"L", "W", "W", "D", "L"}, team.getFiveLastGames());
    }

    @Test
    public void teamAndUserComeBackEqualFromAParcel() {
        Team team = new Team();
        team.setId(7);
        team.setName("Home FC");
        team.setTotalWon(3);
        // A null total must come back from the parcel as null, not 0.
        team.setTotalUnder(null);
        team.setLastGames("W,D");
        team.setLink("http://example.invalid/team/7");
        Team teamCopy = Team.CREATOR.createFromParcel(written(team));
        assertEquals(team.getId(), teamCopy.getId());
        assertEquals(team.getName(), teamCopy.getName());
        assertEquals(team.getTotalWon(), teamCopy.getTotalWon());
        assertEquals(null, teamCopy.getTotalUnder());
        assertEquals(team.getLastGames(), teamCopy.getLastGames());
        assertEquals(team.getLink(), teamCopy.getLink());

        // The user parcel is written by hand in the order User's CREATOR reads it: country,
        // countryCode, createTime, deviceId, uid, os, status, type, icStatus, updateTime. A change
        // to User's parcel layout means reordering these writes.
        Parcel source = Parcel.obtain();
        source.writeString("KE");
        source.writeInt(254);
        source.writeString("2026-01-01");
        source.writeString("device-1");
        source.writeString("uid-1");
        source.writeInt(1);
        source.writeInt(2);
        source.writeInt(3);
        source.writeInt(4);
        source.writeString("2026-02-02");
        source.setDataPosition(0);
        User user = User.CREATOR.createFromParcel(source);
        // Reading, writing and reading again checks that writeToParcel mirrors the read order.
        User userCopy = User.CREATOR.createFromParcel(written(user));
        assertEquals("KE", userCopy.country);
        assertEquals(254, userCopy.countryCode);
        assertEquals("2026-01-01", userCopy.createTime);
        assertEquals("device-1", userCopy.deviceId);
        assertEquals("uid-1", userCopy.uid);
        assertEquals(1, userCopy.os);
        assertEquals(2, userCopy.status);
        assertEquals(3, userCopy.type);
        assertEquals(4, userCopy.icStatus);
        assertEquals("2026-02-02", userCopy.updateTime);
    }
}
