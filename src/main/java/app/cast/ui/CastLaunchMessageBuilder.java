/*
 * Builder for CastLaunchMessage, seeded with that type's shared default instance through the base
 * builder constructor.
 */
package app.cast.ui;

public final class CastLaunchMessageBuilder extends GeneratedMessageLiteBuilder<CastLaunchMessage, CastLaunchMessageBuilder> implements MessageLiteOrBuilder {
    public CastLaunchMessageBuilder(Parent parent) {
        super(CastLaunchMessage.getDefaultInstance());
    }
}
