/*
 * Reports a ConnectionSource as connected whenever the source reports being signed in.
 */
package o;

final class ConnectionStatusAdapter
  implements ConnectionStatus
{
  final ConnectionSource source;
  
  ConnectionStatusAdapter(ConnectionSource connectionSource)
  {
    source = connectionSource;
  }
  
  @Override
  public final boolean isConnected()
  {
    return source.isSignedIn();
  }
}
