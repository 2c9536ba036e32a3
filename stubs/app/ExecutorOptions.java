// Stand-in for the thread-priority choice of Play services' executor factory (not served). Only
// the default is asked for, and it leaves threads as they are made.
package app;

enum ExecutorOptions {
    DEFAULT
}
