/*
 * Protobuf-lite message type with three int fields and one shared default instance. The static
 * block registers that default with GeneratedMessageLite so the runtime can find it by class. The
 * runtime then calls dynamicMethod to get new instances, builders, the message-info table and the
 * default.
 */
package app.cast.ui;

public final class CastDeviceMessage extends GeneratedMessageLite<CastDeviceMessage, CastDeviceMessageBuilder> implements MessageLiteOrBuilder {
    private static final CastDeviceMessage DEFAULT_INSTANCE = new CastDeviceMessage();
    private int intFieldE;
    private int intFieldF;
    private int intFieldG;

    public static CastDeviceMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldTypeC.getFieldType(), "", FieldTypeC.getFieldType()});
        }
        if (i2 == 3) {
            return new CastDeviceMessage();
        }
        if (i2 == 4) {
            return new CastDeviceMessageBuilder(null);
        }
        if (i2 != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(CastDeviceMessage.class, DEFAULT_INSTANCE);
    }
}
