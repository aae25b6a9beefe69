/* Main program for the ${device} */

int main(void)
{
	for (;;) {
	}
	return 0;
}
