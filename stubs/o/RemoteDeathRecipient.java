package o;

/** Stand-in for the Play-services link to a remote binder's death that a pending result drops when cancelled. */
interface RemoteDeathRecipient {
    void unlinkToDeath();
}
