/*
 * One stateless object serves both as an image-request event listener factory and as a text visual
 * transformation. Each method hands its single argument to a static helper and returns that
 * helper's result.
 */
package app.image2;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;

import coil3.EventListener;
import coil3.request.ImageRequest;

public final class ImageEventTransformer implements EventListener.Factory, VisualTransformation {

    @Override
    public EventListener create(ImageRequest request) {
        return EventListener.Factory.c(request);
    }

    @Override
    public TransformedText filter(AnnotatedString text) {
        return VisualTransformation.Companion.a(text);
    }
}
