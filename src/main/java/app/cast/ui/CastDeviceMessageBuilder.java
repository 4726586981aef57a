/*
 * Builder for CastDeviceMessage, seeded with that type's shared default instance through the base
 * builder constructor.
 */
package app.cast.ui;

public final class CastDeviceMessageBuilder extends GeneratedMessageLiteBuilder<CastDeviceMessage, CastDeviceMessageBuilder> implements MessageLiteOrBuilder {
    public CastDeviceMessageBuilder(Parent parent) {
        super(CastDeviceMessage.getDefaultInstance());
    }
}
