package o;

/** Stand-in for the Play-services view of a client's connection state. */
interface ConnectionStatus {
    boolean isConnected();
}
