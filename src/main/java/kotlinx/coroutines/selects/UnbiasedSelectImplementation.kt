/*
 * Gathers select clauses into a list as they are declared instead of registering them at once.
 * Just before the select runs, the list is shuffled and every clause is registered in that random
 * order, so declaration order does not decide which clause is tried first. The list is cleared
 * afterwards, even if registration throws.
 */
package kotlinx.coroutines.selects

import kotlin.PublishedApi

@PublishedApi
internal open class UnbiasedSelectImplementation<R> protected constructor() : SelectImplementation<R>(null) {
    // Clauses gathered before the select starts
    var i: MutableList<ClauseData> = arrayListOf()

    override suspend fun J(): R {
        // This must come before super.J() so every gathered clause is registered before the base
        // logic continues.
        this.W()
        return super.J()
    }

    // Registers the gathered clauses in random order, then forgets them
    fun W() {
        try {
            i.shuffle()
            i.forEach {
                it.Q()
            }
        } finally {
            // Clearing in finally means a failed registration leaves no stale clauses behind.
            i.clear()
        }
    }

    override fun b(
        clause: SelectClause0,
        block: suspend () -> R
    ) {
        // Unlike the SelectClause1 overload, the fourth argument here is the value returned by
        // i(), not null.
        i.add(
            ClauseData(
                clause.d(),
                clause.a(),
                clause.c(),
                kotlinx.coroutines.selects.i(),
                block,
                clause.b()
            )
        )
    }

    override fun <Q> r(
        clause: SelectClause1<Q>,
        block: suspend (Q) -> R
    ) {
        i.add(
            ClauseData(
                clause.d(),
                clause.a(),
                clause.c(),
                null,
                block,
                clause.b()
            )
        )
    }
}
