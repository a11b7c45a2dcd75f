package brinedor.followerlikes;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;

public class NextTest extends ScreenTest {

    @Test
    public void itsCardShowsOnlyWithAPackageAndEachActionLeadsOn() {
        assertEquals(View.GONE, start(Next.class).findViewById(R.id.cardView6).getVisibility());
        install("com.zhiliaoapp.musically");
        Next next = start(Next.class);
        assertEquals(View.VISIBLE, next.findViewById(R.id.cardView6).getVisibility());
        click(next, R.id.cardView6);
        opened(next, VideoPlayer.class);
        next = start(Next.class);
        click(next, R.id.btn_guide);
        assertEquals("1", opened(next, VideoGuide.class).getStringExtra("count"));
    }

    @Test
    public void backOpensPoints() {
        Next next = start(Next.class);
        next.onBackPressed();
        opened(next, Points.class);
    }
}
