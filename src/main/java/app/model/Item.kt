package app.model

import java.io.Serializable

/**
 * One category or picture as the data server lists it. Gson fills the fields by their names, so a
 * missing title stays null. An ad slot in a picture list is Item("0", "", "", 1).
 */
class Item(val itemId: String, val title: String?, val imgUrl: String, val status: Int) : Serializable
