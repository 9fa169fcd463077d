/*
 * Pins down the protobuf-nano encoding the app's generated messages depend on, with no Android
 * runtime. It covers these points: default values are left off when writing and restored when
 * reading; nested and repeated fields round-trip; packed arrays and enum values outside the known
 * set read as expected; unknown fields are skipped; and a push command id maps to the class that
 * decodes its body. Each test encodes with MessageNano.toByteArray or hand-written bytes and
 * decodes with mergeFrom into a fresh instance.
 */
package app.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.torsavio.miremex.mame.utils.CmdToClassUtil;

import org.junit.Test;

/** The protobuf-nano wire rules the app's messages rest on. */
public class WireRulesTest {

    @Test
    public void defaultsAreLeftOffTheWireAndReadBackTheSame() throws Exception {
        FollowUser user = new FollowUser();
        // A message with every field at its default writes nothing, so an empty byte array is a
        // valid default message.
        assertEquals(0, MessageNano.toByteArray(user).length);

        user.userId = 42L;
        user.nickname = "ann";
        FollowUser back = MessageNano.mergeFrom(new FollowUser(), MessageNano.toByteArray(user));
        assertEquals(42L, back.userId);
        assertEquals("ann", back.nickname);
        // Fields never set read back as their defaults, an empty string and 0, not as null.
        assertEquals("", back.avatar);
        assertEquals(0, back.type);
    }

    @Test
    public void nestedMessagesRoundTrip() throws Exception {
        SignInResponse rsp = new SignInResponse();
        rsp.bonus = 5L;
        rsp.fortune = new RoomDetail3();
        rsp.fortune.level = 3L;
        rsp.fortune.yi = new String[] {"read", "walk"};

        SignInResponse back = MessageNano.mergeFrom(new SignInResponse(), MessageNano.toByteArray(rsp));
        assertEquals(5L, back.bonus);
        assertEquals(3L, back.fortune.level);
        assertArrayEquals(new String[] {"read", "walk"}, back.fortune.yi);
    }

    @Test
    public void repeatedFieldsAppendAndPackedArraysAreRead() throws Exception {
        FetchNotifyConcernResponse rsp = new FetchNotifyConcernResponse();
        FollowUser a = new FollowUser();
        a.userId = 1L;
        FollowUser b = new FollowUser();
        b.userId = 2L;
        rsp.concerns = new FollowUser[] {a, b};
        FetchNotifyConcernResponse back =
                MessageNano.mergeFrom(new FetchNotifyConcernResponse(), MessageNano.toByteArray(rsp));
        assertEquals(2, back.concerns.length);
        assertEquals(2L, back.concerns[1].userId);
        // A repeated field absent from the wire reads as an empty array, not null, so callers can
        // take its length directly.
        assertEquals(0, back.newConcerns.length);

        // field 1 packed: tag 10, length 3, varints 1, 150
        byte[] packed = {10, 3, 1, (byte) 0x96, 1};
        // The second varint is 0x96 0x01: the low seven bits of 0x96 give 22, and the next byte
        // adds 1 × 128, so 22 + 128 = 150.
        GameIdsByCat ids = MessageNano.mergeFrom(new GameIdsByCat(), packed);
        assertEquals(2, ids.gameIds.length);
        assertEquals(150L, ids.gameIds[1]);
    }

    @Test
    public void enumValueOutsideTheKnownSetIsIgnored() throws Exception {
        // field 2 (type) as varint: 7 is unknown, 3 is known
        UserInfo3 unknown = MessageNano.mergeFrom(new UserInfo3(), new byte[] {16, 7});
        // Tag 16 is field 2 with wire type 0 (2 << 3 | 0); the value 7 leaves type at its default
        // 0, while 3 is stored.
        assertEquals(0, unknown.type);
        UserInfo3 known = MessageNano.mergeFrom(new UserInfo3(), new byte[] {16, 3});
        assertEquals(3, known.type);
    }

    @Test
    public void unknownFieldsAreSkipped() throws Exception {
        FollowUser user = new FollowUser();
        user.userId = 7L;
        byte[] known = MessageNano.toByteArray(user);
        // 64 bytes leave room for both extra fields; position() then tells how many bytes were
        // actually written.
        byte[] extra = new byte[64];
        CodedOutputByteBufferNano out = CodedOutputByteBufferNano.newInstance(extra);
        out.writeString(99, "from a newer server");
        out.writeInt64(98, 123L);
        // The unknown fields are placed before the known one, so the parser must skip both to
        // reach userId.
        byte[] wire = new byte[known.length + out.position()];
        System.arraycopy(extra, 0, wire, 0, out.position());
        System.arraycopy(known, 0, wire, out.position(), known.length);

        FollowUser back = MessageNano.mergeFrom(new FollowUser(), wire);
        assertEquals(7L, back.userId);
    }

    @Test
    public void pushBodyIsDecodedThroughTheCmdMap() throws Exception {
        CostSummary sent = new CostSummary();
        sent.totalCost = 9000L;
        sent.missionCost = 1200L;

        // Looks up the class registered for command 100053 and builds it through its no-argument
        // constructor, the way a push body would be decoded.
        Class<?> clz = CmdToClassUtil.getClzByCmdId(100053);
        MessageNano body = (MessageNano) clz.getDeclaredConstructor().newInstance();
        MessageNano.mergeFrom(body, MessageNano.toByteArray(sent));
        // assertSame requires exactly CostSummary, not a subclass or another message that happens
        // to share field numbers.
        assertSame(CostSummary.class, body.getClass());
        assertEquals(9000L, ((CostSummary) body).totalCost);
        assertEquals(1200L, ((CostSummary) body).missionCost);
    }
}
