/*
 * Builder for CastErrorMessage, seeded with that type's shared default instance through the base
 * builder constructor.
 */
package app.cast.ui;

public final class CastErrorMessageBuilder extends GeneratedMessageLiteBuilder<CastErrorMessage, CastErrorMessageBuilder> implements MessageLiteOrBuilder {
    public CastErrorMessageBuilder(Parent parent) {
        super(CastErrorMessage.getDefaultInstance());
    }
}
