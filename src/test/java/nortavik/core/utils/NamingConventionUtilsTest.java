/*
 * Checks that a class name in a vo package maps to its counterpart in the sibling model package,
 * with the Vo suffix becoming Bo.
 */
package nortavik.core.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NamingConventionUtilsTest {

	@Test
	public void testGetBoClassNameFromVoClassName() {
		String actual = NamingConventionUtils
				.getBoClassNameByVoClassName("nortavik.eam.eambasic.vo.VendorVo");
		String expected = "nortavik.eam.eambasic.model.VendorBo";
		assertEquals(expected, actual);
	}

}
