/*
 * Converts colours to and from CAM16-style appearance values. fromInt takes an int colour to XYZ,
 * through a matrix into three channel responses, nonlinear compression and opponent axes, and from
 * there to hue, chroma, lightness and derived values. fromJch builds the same set straight from
 * lightness, chroma and hue, and toInt runs the path backwards. Every method reads its parameters
 * from the viewing-conditions object it is given, so a round trip needs the same conditions in
 * both directions. Instances are immutable.
 */
package o;

final class FragmentManager6 {
    /**
     * Degrees; fromInt keeps it in [0, 360), but fromJch stores whatever hue it is given.
     */
    final float hue;
    final float chroma;
    final float lightness;
    /**
     * J* = 1.7J/(0.007J+1); for J = 100 that is 170/1.7 = 100.
     */
    final float jStar;
    /**
     * a* and b* are M* times the cosine and sine of the hue, with M* = ln(1+0.0228M)·43.85965.
     */
    final float aStar;
    final float bStar;
    private final float brightness;
    private final float colorfulness;
    private final float saturation;

    /**
     * Private, so instances come only from fromInt and fromJch.
     */
    private FragmentManager6(float hue, float chroma, float lightness, float brightness, float colorfulness, float saturation, float jStar, float aStar,
                             float bStar) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.brightness = brightness;
        this.colorfulness = colorfulness;
        this.saturation = saturation;
        this.jStar = jStar;
        this.aStar = aStar;
        this.bStar = bStar;
    }

    // Builds the appearance values of a colour under the given viewing conditions.
    static FragmentManager6 fromInt(int colour, onActivitySaveInstanceState viewingConditions) {
        // Each matrix row is applied to the XYZ values and then scaled by the matching per-channel
        // factor from the conditions.
        float[] xyz = onActivityDestroyed.read(colour);
        float[][] matrix = onActivityDestroyed.read;
        float x = xyz[0];
        float y = xyz[1];
        float z = xyz[2];
        float[] row0 = matrix[0];
        float[] row1 = matrix[1];
        float[] row2 = matrix[2];
        float red = viewingConditions.AudioAttributesImplApi26Parcelizer[0] * (row0[0] * x + row0[1] * y + row0[2] * z);
        float green = viewingConditions.AudioAttributesImplApi26Parcelizer[1] * (row1[0] * x + row1[1] * y + row1[2] * z);
        float blue = viewingConditions.AudioAttributesImplApi26Parcelizer[2] * (x * row2[0] + y * row2[1] + z * row2[2]);
        // Uses the absolute value scaled by read/100 and raised to 0.42, so a negative response
        // gets no NaN; the sign comes back in the next step.
        float redPow = (float) Math.pow(viewingConditions.read * Math.abs(red) / 100.0, 0.42);
        float greenPow = (float) Math.pow(viewingConditions.read * Math.abs(green) / 100.0, 0.42);
        float bluePow = (float) Math.pow(viewingConditions.read * Math.abs(blue) / 100.0, 0.42);
        // Compresses to sign·400·p/(p+27.13), which approaches ±400; for example, p = 27.13 gives
        // 200.
        float redAdapted = Math.signum(red) * 400.0F * redPow / (redPow + 27.13F);
        float greenAdapted = Math.signum(green) * 400.0F * greenPow / (greenPow + 27.13F);
        float blueAdapted = Math.signum(blue) * 400.0F * bluePow / (bluePow + 27.13F);
        // Opponent axes a = (11R−12G+B)/11 and b = (R+G−2B)/9; u feeds the chroma denominator and
        // achromatic feeds lightness.
        float a = (float) (redAdapted * 11.0 + greenAdapted * -12.0 + blueAdapted) / 11.0F;
        float b = (float) (redAdapted + greenAdapted - blueAdapted * 2.0) / 9.0F;
        float greenScaled = greenAdapted * 20.0F;
        float u = (redAdapted * 20.0F + greenScaled + 21.0F * blueAdapted) / 20.0F;
        float achromatic = (redAdapted * 40.0F + greenScaled + blueAdapted) / 20.0F;
        // atan2 returns a value in (−π, π], so negative degrees get 360 added; a = −1, b = −1
        // gives −135, stored as 225.
        float hue = (float) Math.atan2(b, a) * 180.0F / 3.1415927F;
        if (hue < 0.0F) {
            hue += 360.0F;
        } else if (hue >= 360.0F) {
            hue -= 360.0F;
        }
        float hueRadians = 3.1415927F * hue / 180.0F;
        // J =
        // 100·(achromatic·MediaBrowserCompatCustomActionResultReceiver/RemoteActionCompatParcelizer)^(write·MediaBrowserCompatMediaItem).
        float lightness = (float) Math.pow(achromatic * viewingConditions.MediaBrowserCompatCustomActionResultReceiver
                / viewingConditions.RemoteActionCompatParcelizer, viewingConditions.write * viewingConditions.MediaBrowserCompatMediaItem) * 100.0F;
        float brightnessScale = 4.0F / viewingConditions.write;
        float lightnessRoot = (float) Math.sqrt(lightness / 100.0F);
        float adaptedWhite = viewingConditions.RemoteActionCompatParcelizer;
        float luminanceRoot = viewingConditions.IconCompatParcelizer;
        // t is (cos(h+2 rad)+3.8)/4 times the two condition factors times sqrt(a²+b²)/(u+0.305).
        float t = (float) (Math.cos((hue < 20.14 ? 360.0F + hue : hue) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
                * 0.25F * 3846.1538F * viewingConditions.AudioAttributesImplBaseParcelizer * viewingConditions.MediaBrowserCompatItemReceiver
                * (float) Math.sqrt(a * a + b * b) / (u + 0.305F);
        // alpha = (1.64−0.29^AudioAttributesImplApi21Parcelizer)^0.73·t^0.9; chroma is
        // alpha·sqrt(J/100), so at J = 100 chroma equals alpha.
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, viewingConditions.AudioAttributesImplApi21Parcelizer), 0.73)
                * (float) Math.pow(t, 0.9);
        float chroma = alpha * (float) Math.sqrt(lightness / 100.0);
        float colorfulness = chroma * viewingConditions.IconCompatParcelizer;
        // Saturation is 50·sqrt(alpha·write/(RemoteActionCompatParcelizer+4)).
        float saturationRoot = (float) Math.sqrt(alpha * viewingConditions.write / (viewingConditions.RemoteActionCompatParcelizer + 4.0F));
        float mStar = (float) Math.log(0.0228F * colorfulness + 1.0F) * 43.85965F;
        float hueCos = (float) Math.cos(hueRadians);
        float hueSin = (float) Math.sin(hueRadians);
        // Brightness is
        // (4/write)·sqrt(J/100)·(RemoteActionCompatParcelizer+4)·IconCompatParcelizer; the
        // argument order follows the constructor.
        return new FragmentManager6(hue, chroma, lightness, luminanceRoot * (brightnessScale * lightnessRoot * (adaptedWhite + 4.0F)), colorfulness, saturationRoot * 50.0F,
                1.7F * lightness / (0.007F * lightness + 1.0F), mStar * hueCos, mStar * hueSin);
    }

    // Builds the appearance values from lightness, chroma and hue in degrees.
    static FragmentManager6 fromJch(float lightness, float chroma, float hue, onActivitySaveInstanceState conditions) {
        // Derives the same brightness, colorfulness, saturation and starred values as fromInt, but
        // without a colour input.
        float brightnessScale = 4.0F / conditions.write;
        double lightnessFraction = lightness / 100.0;
        float lightnessRoot = (float) Math.sqrt(lightnessFraction);
        float adaptedWhite = conditions.RemoteActionCompatParcelizer;
        float luminanceRoot = conditions.IconCompatParcelizer;
        float colorfulness = conditions.IconCompatParcelizer * chroma;
        // Recovers alpha as C/sqrt(J/100); at J = 0 this divides by zero and gives infinity, or
        // NaN when C is also 0.
        float saturationRoot = (float) Math.sqrt(chroma / (float) Math.sqrt(lightnessFraction) * conditions.write
                / (conditions.RemoteActionCompatParcelizer + 4.0F));
        float mStar = (float) Math.log(colorfulness * 0.0228 + 1.0) * 43.85965F;
        double hueRadians = 3.1415927F * hue / 180.0F;
        float hueCos = (float) Math.cos(hueRadians);
        float hueSin = (float) Math.sin(hueRadians);
        return new FragmentManager6(hue, chroma, lightness, brightnessScale * lightnessRoot * (adaptedWhite + 4.0F) * luminanceRoot, colorfulness, saturationRoot * 50.0F,
                1.7F * lightness / (0.007F * lightness + 1.0F), mStar * hueCos, hueSin * mStar);
    }

    // Converts these appearance values back to a colour under the given viewing conditions.
    final int toInt(onActivitySaveInstanceState viewingConditions) {
        float alpha;
        // Forcing alpha to 0 when C or J is zero avoids the division; for J = 25 and C = 10, alpha
        // = 10/0.5 = 20.
        if (chroma != 0.0 && lightness != 0.0) {
            alpha = chroma / (float) Math.sqrt(lightness / 100.0);
        } else {
            alpha = 0.0F;
        }
        // Inverts alpha = k·t^0.9 by raising alpha/k to 1/0.9.
        float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, viewingConditions.AudioAttributesImplApi21Parcelizer), 0.73),
                1.1111111111111112);
        double hueRadians = hue * 3.1415927F / 180.0F;
        float eccentricity = (float) (Math.cos(2.0 + hueRadians) + 3.8);
        float adaptedWhite = viewingConditions.RemoteActionCompatParcelizer;
        // Undoes J's power by using the exponent 1/(write·MediaBrowserCompatMediaItem), then
        // rescales to the achromatic value used in fromInt.
        float lightnessRoot = (float) Math.pow(lightness / 100.0,
                1.0 / viewingConditions.write / viewingConditions.MediaBrowserCompatMediaItem);
        float factorA = viewingConditions.AudioAttributesImplBaseParcelizer;
        float factorB = viewingConditions.MediaBrowserCompatItemReceiver;
        float achromatic = adaptedWhite * lightnessRoot / viewingConditions.MediaBrowserCompatCustomActionResultReceiver;
        float hueSin = (float) Math.sin(hueRadians);
        float hueCos = (float) Math.cos(hueRadians);
        // Solves for the opponent magnitude gamma, which gives a = gamma·cos h and b = gamma·sin
        // h.
        float gamma = (0.305F + achromatic) * 23.0F * t
                / (eccentricity * 0.25F * 3846.1538F * factorA * factorB * 23.0F + 11.0F * t * hueCos + t * 108.0F * hueSin);
        float a = hueCos * gamma;
        float b = gamma * hueSin;
        float scaledAchromatic = achromatic * 460.0F;
        // These /1403 combinations recover the three compressed responses from achromatic×460, a
        // and b.
        float redAdapted = (451.0F * a + scaledAchromatic + 288.0F * b) / 1403.0F;
        float greenAdapted = (scaledAchromatic - 891.0F * a - 261.0F * b) / 1403.0F;
        float blueAdapted = (scaledAchromatic - a * 220.0F - b * 6300.0F) / 1403.0F;
        // Inverts the 400·p/(p+27.13) compression as p = 27.13|x|/(400−|x|), floored at 0 when |x|
        // > 400, then raised to 1/0.42; x = 200 gives p = 27.13.
        float redBase = (float) Math.max(0.0, Math.abs(redAdapted) * 27.13 / (400.0 - Math.abs(redAdapted)));
        float redSign = Math.signum(redAdapted);
        float redScale = 100.0F / viewingConditions.read;
        float redLinear = (float) Math.pow(redBase, 2.380952380952381);
        float greenBase = (float) Math.max(0.0, Math.abs(greenAdapted) * 27.13 / (400.0 - Math.abs(greenAdapted)));
        float greenSign = Math.signum(greenAdapted);
        float greenScale = 100.0F / viewingConditions.read;
        float greenLinear = (float) Math.pow(greenBase, 2.380952380952381);
        float blueBase = (float) Math.max(0.0, Math.abs(blueAdapted) * 27.13 / (400.0 - Math.abs(blueAdapted)));
        float blueSign = Math.signum(blueAdapted);
        float blueScale = 100.0F / viewingConditions.read;
        float blueLinear = (float) Math.pow(blueBase, 2.380952380952381);
        // Restores the sign, multiplies by 100/read and divides by the per-channel factor,
        // reversing the scaling done in fromInt.
        float red = redSign * redScale * redLinear / viewingConditions.AudioAttributesImplApi26Parcelizer[0];
        float green = greenSign * greenScale * greenLinear / viewingConditions.AudioAttributesImplApi26Parcelizer[1];
        float blue = blueSign * blueScale * blueLinear / viewingConditions.AudioAttributesImplApi26Parcelizer[2];
        // A second matrix takes the three channels back to XYZ, and onActivityStopped.read turns
        // them into the returned int colour.
        float[][] matrix = onActivityDestroyed.AudioAttributesCompatParcelizer;
        float[] row0 = matrix[0];
        float[] row1 = matrix[1];
        float[] row2 = matrix[2];
        return onActivityStopped.read(row0[0] * red + row0[1] * green + row0[2] * blue, row1[0] * red + row1[1] * green + row1[2] * blue,
                red * row2[0] + green * row2[1] + blue * row2[2]);
    }
}
