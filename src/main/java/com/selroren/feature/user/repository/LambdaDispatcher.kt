/*
 * Packs many different two-argument calls behind one single-argument function. Each instance
 * stores a captured value and a case number. On invoke it passes the captured value plus the call
 * argument to the call picked by that number. The return value is whatever that call returns, so
 * callers that only need a side effect can ignore it.
 */
package com.selroren.feature.user.repository

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder

import app.cart.state.NavigateFunction

import com.selroren.app.custom.view.navigation.graphs.NavRouteCallback
import com.selroren.app.custom.view.navigation.graphs.more_graphs.buildMoreHelpGraph
import com.selroren.app.custom.view.navigation.graphs.more_graphs.buildMoreCorporateGraph
import com.selroren.app.custom.view.navigation.graphs.more_graphs.navigateWithRestoreState
import com.selroren.app.ui.product.listing.actions.ProductListingNavigationActions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.LegacyYouTubePlayerView

import java.io.IOException
import java.util.concurrent.CompletableFuture

import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.future.FutureKt
import kotlinx.coroutines.tasks.TasksKt
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.TripleSerializer
import kotlinx.serialization.modules.SerializersModuleCollector

import okhttp3.internal.cache.DiskLruCache

import okio.ForwardingFileSystem
import okio.Path

/**
 * Both fields are fixed at construction. The target must match the type its case casts to, or
 * invoke fails with a cast exception instead of running the call.
 */
class LambdaDispatcher(@JvmField val target: Any?, @JvmField val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Cases 0 to 14 are matched exactly, and any other index, negative or larger, reaches the
        // last branch. For example, LambdaDispatcher(request, 0) invoked with null calls
        // UserRepository.onMeInitCompletion(request, null).
        return when (caseIndex) {
            // Cases 0, 6 and 7 accept a null argument because they cast to a nullable Throwable,
            // while cases 8 and 10 need a non-null Int.
            0 -> UserRepository.onMeInitCompletion(target as Deferred<*>, p1 as Throwable?)
            1 -> LegacyYouTubePlayerView.c(target as YouTubePlayerListener, p1 as YouTubePlayer)
            // Cases 2 and 3 take the same argument types and differ only in which graph function
            // receives the stored route callback and the builder.
            2 -> buildMoreCorporateGraph(target as NavRouteCallback, p1 as NavGraphBuilder)
            3 -> buildMoreHelpGraph(target as NavRouteCallback, p1 as NavGraphBuilder)
            4 -> navigateWithRestoreState(target as NavigateFunction, p1 as String)
            5 -> TypeReference.a(target as TypeReference, p1 as KTypeProjection)
            6 -> FutureKt.a(target as CompletableFuture<*>, p1 as Throwable?)
            7 -> TasksKt.c(target as com.google.android.gms.tasks.CancellationTokenSource, p1 as Throwable?)
            8 -> SerialDescriptorImpl.b(target as SerialDescriptorImpl, p1 as Int)
            9 -> ObjectSerializer.a(target as ObjectSerializer<*>, p1 as ClassSerialDescriptorBuilder)
            10 -> PluginGeneratedSerialDescriptor.a(target as PluginGeneratedSerialDescriptor, p1 as Int)
            11 -> TripleSerializer.a(target as TripleSerializer<*, *, *>, p1 as ClassSerialDescriptorBuilder)
            12 -> SerializersModuleCollector.DefaultImpls.a(target as kotlinx.serialization.KSerializer<*>, p1 as List<*>)
            13 -> ProductListingNavigationActions.configureNavOptions(target as ProductListingNavigationActions, p1 as NavOptionsBuilder)
            14 -> DiskLruCache.a(target as DiskLruCache, p1 as IOException)
            else -> ForwardingFileSystem.a(target as ForwardingFileSystem, p1 as Path)
        }
    }
}
