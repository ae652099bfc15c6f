/*
 * Navigates between fragment destinations by hiding every fragment the FragmentManager holds and
 * showing the target, and reuses a fragment found by its class-name tag instead of creating a new
 * one. Each call builds one transaction: it resolves the class name, finds or instantiates the
 * fragment, applies any custom animations, hides and shows, then records the step on the
 * FragmentManager back stack under an "index-destId" name. The deque of destination ids is read
 * from the base FragmentNavigator's private mBackStack field by reflection, so this class and the
 * base share that deque. A destination id is appended only when navigate returns the destination.
 */
package com.talrarix.elder.common.network

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import java.util.ArrayDeque

@Navigator.Name("fixFragment")
class FixFragmentNavigator protected constructor() :
    FragmentNavigator(null, null, 0) {
    private lateinit var context: Context
    private lateinit var fragmentManager: FragmentManager
    private var containerId = 0

    /**
     * Builds names like "3-42" for back stack index 3 and destination id 42; single-top
     * replacement pops by this same scheme, so the two must agree.
     */
    private fun generateBackStackName(backStackIndex: Int, destId: Int): String {
        return "$backStackIndex-$destId"
    }

    override fun navigate(
        destination: Destination,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?,
    ): NavDestination? {
        // A commit after state is saved would throw, so the call returns null and nothing
        // navigates.
        if (fragmentManager.isStateSaved) {
            return null
        }

        //以'.'开头的类名补全包名
        var className = destination.className
        // A name such as ".ui.HomeFragment" is relative; prefixing the package name gives the full
        // name, which is used both to instantiate the fragment and as its tag.
        if (className[0] == '.') {
            className = context.packageName + className
        }
        // Lookup by tag lets an earlier fragment be shown again rather than recreated.
        var frag = fragmentManager.findFragmentByTag(className)
        if (frag == null) {
            frag = instantiateFragment(context, fragmentManager, className, args)
        }
        // Arguments are set even on a reused fragment, so they reflect the latest call.
        frag.arguments = args
        val ft = fragmentManager.beginTransaction()
        // -1 marks an animation that NavOptions did not set.
        var enterAnim = navOptions?.enterAnim ?: -1
        var exitAnim = navOptions?.exitAnim ?: -1
        var popEnterAnim = navOptions?.popEnterAnim ?: -1
        var popExitAnim = navOptions?.popExitAnim ?: -1
        // Animations are applied only if at least one is set; each unset slot becomes 0, so
        // enter=a with the rest unset gives (a, 0, 0, 0).
        if (enterAnim != -1 || exitAnim != -1 || popEnterAnim != -1 || popExitAnim != -1) {
            enterAnim = if (enterAnim != -1) enterAnim else 0
            exitAnim = if (exitAnim != -1) exitAnim else 0
            popEnterAnim = if (popEnterAnim != -1) popEnterAnim else 0
            popExitAnim = if (popExitAnim != -1) popExitAnim else 0
            ft.setCustomAnimations(
                enterAnim, exitAnim, popEnterAnim, popExitAnim
            )
        }

        //隐藏所有前面的frag
        for (fragment in fragmentManager.fragments) {
            // Earlier fragments are hidden rather than removed, so they stay added and can be
            // shown again.
            ft.hide(fragment)
        }
        // A reused fragment is already added, and adding it again would throw.
        if(!frag.isAdded) {
            ft.add(containerId, frag, className)
        }
        ft.show(frag)
        ft.setPrimaryNavigationFragment(frag)
        val destId = destination.id
        val deque: ArrayDeque<Int>
        val initialNavigation: Boolean
        try {
            // If the field cannot be read, the call returns null before anything is committed.
            val field = FragmentNavigator::class.java.getDeclaredField("mBackStack")
            field.isAccessible = true
            deque = field[this] as ArrayDeque<Int>
            initialNavigation = deque.isEmpty()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        // Replacement applies only when NavOptions ask for single top, the deque is not empty and
        // its last id equals the target id.
        val isSingleTopReplacement =
            (navOptions != null && !initialNavigation && navOptions.shouldLaunchSingleTop()
                    && deque.peekLast() == destId)
        val isAdded: Boolean
        // The first navigation gets no FragmentManager back stack entry, so there is nothing to
        // pop back from at the start destination.
        if (initialNavigation) {
            isAdded = true
        } else if (isSingleTopReplacement) {
            // Single Top means we only want one instance on the back stack
            if (deque.size > 1) {
                // If the Fragment to be replaced is on the FragmentManager's
                // back stack, a simple replace() isn't enough so we
                // remove it from the back stack and put our replacement
                // on the back stack in its place
                fragmentManager.popBackStack(
                    generateBackStackName(deque.size, deque.peekLast()!!),
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                // The replacement takes the popped entry's index: with deque [1, 5], going to 5
                // pops "2-5" and then adds "2-5".
                ft.addToBackStack(generateBackStackName(deque.size, destId))
            }
            // The deque already ends with destId, so nothing is appended and null is returned.
            isAdded = false
        } else {
            // The name uses the deque size after this push: with deque [1, 5], going to 7 gives
            // "3-7".
            ft.addToBackStack(generateBackStackName(deque.size + 1, destId))
            isAdded = true
        }
        if (navigatorExtras is FragmentNavigator.Extras) {
            for ((key, value) in navigatorExtras.sharedElements) {
                ft.addSharedElement(key, value)
            }
        }
        ft.setReorderingAllowed(true)
        ft.commit()
        // Only pushes that add a back stack entry append destId, which keeps the deque in step
        // with the names above.
        return if (isAdded) {
            deque.add(destId)
            destination
        } else {
            null
        }
    }

    companion object
}
