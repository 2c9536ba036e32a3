package o;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/** Stand-in for one listener of all three outcomes of a served Task. */
interface TaskCallback extends OnSuccessListener<Object>, OnFailureListener, OnCanceledListener {
}
