/*
 * Maps a layout id to a binding object by building a class name from the layout's resource entry
 * name and constructing that class reflectively with the root view.
 */
package androidx.databinding

import android.view.View
import com.sw.chatgpt.R

interface DataBindingComponent

/** Generated in a real build: layout a_b binds to databinding.ABBinding. */
class DataBinderMapperImpl : DataBinderMapper() {
    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding {
        // For item_chat_assistant_type the segments become ItemChatAssistantType, so the app's
        // ItemChatAssistantTypeBinding is loaded; a name with no such class makes Class.forName
        // throw ClassNotFoundException.
        val name = view.resources.getResourceEntryName(layoutId).split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) }
        return Class.forName("com.sw.chatgpt.databinding.${name}Binding").getConstructor(View::class.java).newInstance(view) as ViewDataBinding
    }

    override fun getDataBinder(component: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? = null

    override fun getLayoutId(tag: String?) = if (tag == "layout/item_chat_assistant_type_0") R.layout.item_chat_assistant_type else 0

    override fun convertBrIdToString(localId: Int): String? = null
}
