/*
 * Joins the surface contract, timing and property interfaces into one package-private type.
 */
package o;

interface InputSurface extends SurfaceContract, SurfaceTiming, SurfaceProperty {
}
