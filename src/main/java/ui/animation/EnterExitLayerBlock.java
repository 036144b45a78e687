/*
 * Implements Compose's GraphicsLayerBlockForEnterExit by storing a transition, its enter and exit
 * specs and three deferred animations. It hands all six to a library helper in
 * EnterExitTransitionKt, and the Function1 that helper returns becomes the layer block.
 */
package ui.animation;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.GraphicsLayerBlockForEnterExit;
import androidx.compose.animation.core.Transition;

import kotlin.jvm.functions.Function1;

public final class EnterExitLayerBlock implements GraphicsLayerBlockForEnterExit {
    public final Transition transition;
    public final Transition.DeferredAnimation firstAnimation;
    public final Transition.DeferredAnimation secondAnimation;
    public final Transition.DeferredAnimation thirdAnimation;
    public final EnterTransition enterTransition;
    public final ExitTransition exitTransition;

    /**
     * Parameters come in the same order that init forwards them. So the first, second and third
     * deferred animations go to the helper's first, second and sixth argument slots.
     */
    public EnterExitLayerBlock(Transition.DeferredAnimation deferredAnimation, Transition.DeferredAnimation deferredAnimation2, Transition transition, EnterTransition enterTransition, ExitTransition exitTransition, Transition.DeferredAnimation deferredAnimation3) {
        this.firstAnimation = deferredAnimation;
        this.secondAnimation = deferredAnimation2;
        this.transition = transition;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.thirdAnimation = deferredAnimation3;
    }

    @Override
    public final Function1 init() {
        return EnterExitTransitionKt.a(this.firstAnimation, this.secondAnimation, this.transition, this.enterTransition, this.exitTransition, this.thirdAnimation);
    }
}
