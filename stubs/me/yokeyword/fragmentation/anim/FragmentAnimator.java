/*
 * Stand-in for Fragmentation 1.x (me.yokeyword:fragmentation) anim.FragmentAnimator, the animation set
 * a SupportActivity hands out. Callers only pass it on; this one carries no animations.
 */
package me.yokeyword.fragmentation.anim;

public class FragmentAnimator {
}
