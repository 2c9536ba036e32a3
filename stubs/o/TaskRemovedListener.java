package o;

/** Stand-in for the Play-services listener handed to RemovedStatusCallback, which keeps none. */
interface TaskRemovedListener {
}
