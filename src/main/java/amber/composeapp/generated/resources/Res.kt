/*
 * Resolves resource paths under one fixed composeResources prefix, either reading the file's bytes
 * in a suspend call or returning its URI. The nested objects are empty namespaces for drawables,
 * strings, arrays, plurals and fonts.
 */
package amber.composeapp.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
internal object Res {
  @ExperimentalResourceApi
  suspend fun readBytes(path: String): ByteArray =
    readResourceBytes("composeResources/amber.composeapp.generated.resources/$path")

  @ExperimentalResourceApi
  fun getUri(path: String): String =
    getResourceUri("composeResources/amber.composeapp.generated.resources/$path")

  public object drawable
  public object string
  public object array
  public object plurals
  public object font
}
