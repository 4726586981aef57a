/*
 * Protobuf-lite message type with three int fields and one shared default instance, registered
 * with GeneratedMessageLite when the class loads. dynamicMethod is the single entry point through
 * which the runtime gets new messages, builders, the message-info table and the default.
 */
package app.cast.ui;

public final class CastStatusMessage extends GeneratedMessageLite<CastStatusMessage, CastStatusMessageBuilder> implements MessageLiteOrBuilder {
    private static final CastStatusMessage DEFAULT_INSTANCE = new CastStatusMessage();
    private int intFieldE;
    private int intFieldF;
    private int intFieldG;

    public static CastStatusMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override 
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldTypeA.getFieldType(), "", FieldTypeB.getFieldType()});
        }
        if (i2 == 3) {
            return new CastStatusMessage();
        }
        if (i2 == 4) {
            return new CastStatusMessageBuilder(null);
        }
        if (i2 != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(CastStatusMessage.class, DEFAULT_INSTANCE);
    }
}
