/*
 * Reads the account's stored categories for one stream type from two DAOs, parses them with the
 * given source into category models, replaces the stored categories of that type with them and
 * reports them to the callback. It then starts a login with the request's credentials. Parse
 * failure or a missing credential is reported through onSdkError instead.
 */
package io.device.neun

import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType

class StreamFetchCoroutine(
    private val session: RequestExecutor,
    private val streamType: PSStreamType,
    private val source: Any?,
    private val callback: SdkCallback,
    private val request: LoginConfig,
) {

    suspend fun run() {
        val account = session.sessionInfo.account

        val categoryFlow = session.syncer
            .categoryDao()
            .getCategories(account.uid, streamType)

        val seriesFlow = session.syncer
            .categoryDao2()
            .getCategories(account.uid, streamType)

        // A null result means parsing failed and skips straight to the error branch below.
        val categories = CategoryParser.toCategoryModels(source, streamType, account.uid, categoryFlow, seriesFlow)

        categories?.let {
            // The type's categories replace the ones stored before; the stream sync reads them back.
            session.syncer.categoryDao().deleteCategories(account.uid, streamType)
            // Only CategoryModel elements are stored, while the callback still receives the whole
            // list.
            session.syncer.categoryDao().insert(it.filterIsInstance<CategoryModel>())
            callback.onSdkCategory(it)
            // Copying the fields to locals lets the null check below smart-cast them to non-null.
            val loginType: PSLoginType? = request.loginType
            val serverUrl: String? = request.serverUrl
            val loginStreamType: PSStreamType? = request.streamType
            val userName: String? = request.userName
            val password: String? = request.password
            val action = PortalRequest(callback, session, request)
            // The login action only runs when every credential field is set
            val result: Unit? =
                if (loginType != null && serverUrl != null && loginStreamType != null && userName != null && password != null) {
                    action.login(loginType, serverUrl, loginStreamType, userName, password)
                } else {
                    null
                }
            // login returns Unit, so a null here means a credential was missing; the categories
            // were still saved and reported.
            if (result == null) {
                callback.onSdkError(IllegalStateException("Do not forget to pass required credential"))
            }
        } ?: run {
            callback.onSdkError(NullPointerException("Data parsing Exception"))
        }
    }
}
