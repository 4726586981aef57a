/*
 * Protobuf-lite message holding three int fields and a nested CastSubMessage, with one shared
 * default instance. The static block registers the default with GeneratedMessageLite. The runtime
 * then uses dynamicMethod to build instances, builders and the message-info table, or to fetch the
 * default.
 */
package app.cast.ui;

public final class CastSessionMessage extends GeneratedMessageLite<CastSessionMessage, CastSessionMessageBuilder> implements MessageLiteOrBuilder {
    private static final CastSessionMessage DEFAULT_INSTANCE = new CastSessionMessage();
    private int intFieldE;
    private int intFieldF;
    private int intFieldG;
    private CastSubMessage subMessage;

    public static CastSessionMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override 
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
        }
        if (i2 == 3) {
            return new CastSessionMessage();
        }
        if (i2 == 4) {
            return new CastSessionMessageBuilder(null);
        }
        if (i2 != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(CastSessionMessage.class, DEFAULT_INSTANCE);
    }
}
