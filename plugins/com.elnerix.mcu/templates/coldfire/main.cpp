// Main program for the ${device}

int main()
{
	for (;;) {
	}
	return 0;
}
