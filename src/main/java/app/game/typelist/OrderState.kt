/*
 * A mutable row model: selected starts from isExpand and, being a var, can change as the row opens
 * or closes.
 */
package app.game.typelist

import app.proto.CategoryInfo

/** One lobby category row of the game picker and whether it is expanded. */
class OrderState(@JvmField var order: CategoryInfo?, isExpand: Boolean) {
    @JvmField
    var selected: Boolean = isExpand
}
